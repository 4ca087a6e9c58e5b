/*
 * Loads the image named by the "imageUri" argument into a crop view, lets the user rotate it, then
 * crops it on confirm. The crop result arrives in onCropImageComplete, which saves the picture and
 * passes that file and the stored locale name to the view model. The mathResult observer then
 * opens the result screen with the solution and answer, or shows the error dialog. The processing
 * dialog opens before each crop and closes on crop failure, request failure or view teardown. The
 * dialogs are created in onViewCreated, before any click can use them.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.api.ApiViewModel
import ai.meldevio.databinding.FragmentCropperBinding
import ai.meldevio.dialog.ErrorDialog
import ai.meldevio.dialog.ProcessingDialog
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.toast
import ai.meldevio.helper.savePicture
import ai.meldevio.utils.Preferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageView
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class CropperFragment : BaseFragment<FragmentCropperBinding>(FragmentCropperBinding::inflate),
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    private val viewModel: ApiViewModel by viewModel()
    private var errorDialog: ErrorDialog? = null
    private var processingDialog: ProcessingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPress { findNavController().navigateUp() }
    }

    /**
     * Load completion, including any load error, is ignored here.
     */
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {}

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        if (result.error == null) {
            // The processing dialog stays open through saving and the request, until mathResult
            // emits.
            savePicture(requireContext(), result) { imageCrop ->
                viewModel.callMathRepository(
                    File(imageCrop),
                    Preferences.prefsInstance.localeName.toString()
                )
            }
        } else {
            // Closes the dialog opened by the click that started the crop.
            dismissProcessing()
            toast("Crop failed: ${result.error?.message}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        processingDialog = ProcessingDialog(requireActivity()) { }
        // Dismissing the error leaves this screen, so the user cannot retry the same crop here.
        errorDialog = ErrorDialog(requireActivity()) {
            findNavController().navigateUp()
            dismissError()
        }

        // A missing argument passes a null URI to setImageUriAsync.
        val imageUri = requireArguments().getString("imageUri")
        binding?.apply {
            cropView.setImageUriAsync(imageUri?.let { Uri.parse(it) })
            cropView.setOnSetImageUriCompleteListener(this@CropperFragment)
            cropView.setOnCropImageCompleteListener(this@CropperFragment)
            cropView.isShowProgressBar = false

            // Both confirm controls start the same crop, and the result comes back through the
            // listener registered above.
            takePictureBg.clickListener {
                processingDialog?.show()
                binding?.cropView?.croppedImageAsync()
            }

            selectedIcon.clickListener {
                processingDialog?.show()
                binding?.cropView?.croppedImageAsync()
            }

            crossImageView.clickListener {
                findNavController().navigateUp()
            }

            rotateImageView.clickListener {
                binding?.cropView?.rotateImage(90)
            }
        }
        // Bound to viewLifecycleOwner so the observer is removed with the view. On success the
        // processing dialog is not dismissed here; onDestroyView closes it once navigation
        // replaces the view.
        viewModel.mathResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                val bundle = Bundle().apply {
                    putString("solution", it.solution)
                    putString("answer", it.answer)
                }
                findNavController().navigate(R.id.idResultViewFragment, bundle)
            }
            result.onFailure {
                dismissProcessing()
                errorDialog?.show()
                errorDialog?.setText(it.toString())
                loge("error message in class: $it")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any open dialog so none outlives the view it belongs to.
        dismissProcessing()
        dismissError()
    }

    private fun dismissProcessing() {
        // Also covers a null dialog, so this is safe to call before onViewCreated has run.
        if (processingDialog?.isShowing == true) {
            processingDialog?.dismiss()
        }
    }

    private fun dismissError() {
        if (errorDialog?.isShowing == true) {
            errorDialog?.dismiss()
        }
    }
}
