/*
 * Lists the app's PDF files and lets the user open, rename, delete or share each one, with an
 * optional native ad above the list. When the view is created, the fragment asks the view model to
 * load the PDFs and then observes its list. Each emission rebuilds the adapter, shows or hides the
 * empty-state text, and, when the list is not empty, checks whether an ad may show. Rename and
 * delete change the file on disk and then call getAllPdf again, so the same observer refreshes the
 * screen. Both dialog references are kept so they can be dismissed when the view is destroyed.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.databinding.FragmentPdfListViewBinding
import ai.meldevio.dialog.DeleteFileDialog
import ai.meldevio.dialog.RenameFileDialog
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.gone
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.logD
import ai.meldevio.extensions.onResumeLoadCollapsibleCallback
import ai.meldevio.extensions.toast
import ai.meldevio.extensions.visible
import ai.meldevio.pdf.FilesData
import ai.meldevio.pdf.PdfViewAdapter
import ai.meldevio.pdf.RecentPdfViewModel
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class PdfListViewFragment : BaseFragment<FragmentPdfListViewBinding>(FragmentPdfListViewBinding::inflate),
    PdfViewAdapter.OnItemClick {
    private val pdfViewModel: RecentPdfViewModel by viewModel()
    private val remoteViewModel: RemoteViewModel by viewModel()
    private var deleteFileDialog: DeleteFileDialog? = null
    private var renameFileDialog: RenameFileDialog? = null

    /**
     * The native ad loads only when the remote config flag is on, the device is online and the
     * user has not purchased. The isAdded guard returns early when the fragment is detached,
     * because containerActivity is needed below.
     */
    private fun checkIfAdAllowed() {
        if (!isAdded) return
        val remoteConfig = remoteViewModel.getRemoteConfig(containerActivity)
        if (remoteConfig.nativePdfList.value && containerActivity.isInternetAvailable() && !Preferences.getPrefsInstance().isPurchased) {
            showNative()

        }
    }

    /**
     * The delete dialog is dismissed only when the file existed, whether or not the delete
     * succeeded. A missing file shows a toast and leaves the dialog open. Only a successful delete
     * reloads the list.
     */
    private fun deletePdf(filePath: String) {
        val toFileDelete = File(filePath)
        if (toFileDelete.exists()) {
            val delete = toFileDelete.delete()
            deleteFileDialog?.dismiss()
            if (delete) {
                pdfViewModel.getAllPdf()
            } else {
                this@PdfListViewFragment.toast("Not delete")
            }
        } else {
            this@PdfListViewFragment.toast("file not exist")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back always navigates to the home destination rather than popping the back stack.
        backPress {
            findNavController().navigate(R.id.idHomeFragment)
        }
    }

    /**
     * The new file stays in the old file's folder with ".pdf" appended, so "/d/a.pdf" with newName
     * "b" becomes "/d/b.pdf". The list is reloaded whether or not renameTo succeeded, and its
     * result is returned to the caller.
     */
    private fun renamePdfFile(fileData: FilesData, newName: String): Boolean {
            val oldFile = File(fileData.filePath)
            val newFile = File(oldFile.parent, "$newName.pdf")
            val renamed = oldFile.renameTo(newFile)
            pdfViewModel.getAllPdf()
            return renamed

    }
    private fun setupRcv() {
        // The observer is bound to viewLifecycleOwner, so it stops with the view. Each emission
        // creates a new adapter and layout manager instead of updating the old ones.
        pdfViewModel.pdfList.observe(viewLifecycleOwner) {
            loge("listSize:${it.size}")
            binding?.let { binding ->
                if (it.isEmpty()) {
                    binding.textView.visible()
                } else {
                    binding.textView.gone()
                    // This runs on every non-empty emission, so each reload after a rename or
                    // delete can request another ad.
                    checkIfAdAllowed()
                }
            }

            // The fragment itself receives item clicks, renames, deletes and shares from the
            // adapter.
            val adapter = PdfViewAdapter(list = it, onItemClick = this)
            binding?.recyclerView?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                recyclerView.adapter = adapter
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity)?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        pdfViewModel.getAllPdf()
        setupRcv()

        binding?.backPressButton?.clickListener {
            findNavController().navigate(R.id.idHomeFragment)
        }
    }

    override fun onItemClick(item: FilesData) {
        loge("item click: ${item.fileName}")
        loge("item click: ${item.uri}")
        loge("item click: ${item.filePath}")
        val bundle = Bundle()
        bundle.putString("filePath", item.filePath)
        findNavController().navigate(R.id.idPdfViewerFragment, bundle)

    }

    /**
     * Blank names are rejected. The collision check looks for name + ".pdf" inside
     * Constant.pdfFolderName under the app's external files directory. The dialog is dismissed
     * only when the rename succeeds, so it stays open after a collision or failure and the user
     * can retry.
     */
    override fun onRename(item: FilesData) {
        renameFileDialog = RenameFileDialog(requireActivity(), onPositive = {
            if (it.isNotBlank()) {
                val filePath = requireContext().getExternalFilesDir(null)
                val fullPath = File(filePath, Constant.pdfFolderName + File.separator + "$it" + ".pdf")
                logD("fullPath: $fullPath")
                if (fullPath.exists()) {
                    this@PdfListViewFragment.toast(getString(R.string.file_name_already_exists))
                } else {
                    if (renamePdfFile(item, it)) {
                        Toast.makeText(context, getString(R.string.renamed_successfully), Toast.LENGTH_SHORT).show()
                        renameFileDialog?.dismiss()
                    } else {
                        this@PdfListViewFragment.toast(getString(R.string.try_again))
                    }
                }
            } else {
                Toast.makeText(context, getString(R.string.name_cannot_be_empty), Toast.LENGTH_SHORT).show()
            }
        }).also {
            it.show()
        }
        // The text is set after show(). replace removes every ".pdf", so "a.pdf.pdf" is prefilled
        // as "a".
        renameFileDialog?.setText(item.fileName.replace(".pdf", ""))
    }

    override fun onDelete(item: FilesData) {
        deleteFileDialog = DeleteFileDialog(requireActivity(), onRemove = {
            deletePdf(item.filePath)
        }).also {
            it.show()
        }
    }

    override fun onShare(item: FilesData) {
        shareFile(requireContext(), File(item.filePath))
    }

    /**
     * getUriForFile uses the "<packageName>.fileprovider" authority and throws if the file is
     * outside that provider's configured paths. The read-URI flag lets the receiving app open the
     * PDF. The chooser starts only if some activity resolves the send intent; otherwise nothing
     * happens.
     */
    private fun shareFile(context: Context, file: File) {
        val fileUri = FileProvider.getUriForFile(
            context, "${context.packageName}.fileprovider", file
        )
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, fileUri)
            type = "application/pdf"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(shareIntent, "Share PDF")
        if (shareIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooser)
        }
    }

    /**
     * Dialogs still showing are dismissed so their windows are not left attached after the view is
     * gone. The collapsible callback is then invoked if it is set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (deleteFileDialog?.isShowing == true) {
            deleteFileDialog?.dismiss()
        }
        if (renameFileDialog?.isShowing == true) {
            renameFileDialog?.dismiss()
        }
        if (deleteFileDialog?.isShowing == true) {
            deleteFileDialog?.dismiss()
        }
        onResumeLoadCollapsibleCallback?.invoke()
    }

    /**
     * The ad container and its shimmer are made visible before loading, using the native_pdf_list
     * ad string and the native_small layout. The completion callback does nothing.
     */
    private fun showNative() {
        binding?.adLayout?.let { adLayout ->
            adLayout.root.isVisible = true
            adLayout.shimmerContainerSmall.isVisible = true
            NativeAdsManager.loadAndShowNativeAd(
                containerActivity, adLayout.shimmerContainerSmall, getString(R.string.native_pdf_list), R.layout.native_small, adLayout.nativeAdFrame
            ) {}
        }
    }

}
