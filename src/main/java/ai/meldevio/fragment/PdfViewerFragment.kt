/*
 * Shows a PDF whose path comes from the "filePath" argument and adds a small native ad under
 * certain conditions. onViewCreated logs an analytics event, runs the ad check, then configures
 * and loads the PDF view and wires the back button. The ad path goes from checkIfAdAllowed to
 * showNative, which passes the layout's ad views to NativeAdsManager. All view work goes through
 * the nullable binding, so nothing happens when it is null.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.databinding.FragmentPdfViewerBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.my_app.MyApplication
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Preferences
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class PdfViewerFragment :
    BaseFragment<FragmentPdfViewerBinding>(FragmentPdfViewerBinding::inflate) {
    private val remoteViewModel: RemoteViewModel by viewModel()
    private fun checkIfAdAllowed() {
        // Returning early while detached keeps containerActivity from being used without a host.
        if (!isAdded)
            return

        // The ad is shown only when all three hold: the remote flag is on, there is a connection,
        // and the user has not purchased.
        if (remoteViewModel.getRemoteConfig(containerActivity).nativePdfView.value && containerActivity.isInternetAvailable() && !Preferences.prefsInstance.isPurchased
        ) {
            showNative()
        }
    }

    private fun showNative() {
        binding?.apply {
            // The container and shimmer are made visible before the request, so the placeholder
            // shows while the ad loads.
            adLayout.root.visibility = View.VISIBLE
            adLayout.shimmerContainerSmall.visibility = View.VISIBLE
            NativeAdsManager.loadAndShowNativeAd(
                activity = containerActivity,
                shimmerLayout = adLayout.shimmerContainerSmall,
                adId = getString(R.string.native_pdf_view),
                layoutId = R.layout.native_small,
                container = adLayout.nativeAdFrame
            ) {

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        MyApplication.firebaseAnalytics("pdf_view", "user view PDF screen", containerActivity)
        checkIfAdAllowed()

        val filePath = requireArguments().getString("filePath")
        binding?.apply {
            // The PDF opens at page 0 and scrolls vertically, and load() comes last so it runs
            // after every option above is set.
            pdfView.fromFile(filePath?.let { File(it) }).defaultPage(0).enableSwipe(true)
                .swipeHorizontal(false).enableDoubletap(true)
                .onLoad {
                }.onError { // Handle PDF load error
                    // Load failures are only printed to the stack trace and are not shown to the
                    // user.
                    it.printStackTrace()
                }.scrollHandle(DefaultScrollHandle(requireContext())) // Add a scroll handle
                .load()
            backPressButton.clickListener {
                (findNavController().navigateUp())
            }
        }
    }
}
