/*
 * Shows a scan result: the question picture, the short answer rendered as LaTeX after
 * simplifyLatexNew, and the step-by-step solution. The solution stays blurred and locked behind
 * the subscription screen until a purchase. Both texts arrive as the string arguments "answer" and
 * "solution". The evaluate button sends the solution to explanationRepository while a processing
 * dialog shows. The observer of apiViewModel.explanation closes the dialog and opens the detail
 * screen whatever the outcome. A small native ad loads when remote config, network and purchase
 * state allow, and both back routes return to the camera.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.SubscriptionActivity
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.api.ApiViewModel
import ai.meldevio.databinding.FragmentResultViewBinding
import ai.meldevio.dialog.ProcessingDialog
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.destroyCollapsibleCallback
import ai.meldevio.extensions.gone
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.simplifyLatexNew
import ai.meldevio.extensions.toast
import ai.meldevio.extensions.visible
import ai.meldevio.helper.SettingScreenHelper
import ai.meldevio.helper.getImagePath
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResultViewFragment : BaseFragment<FragmentResultViewBinding>(
    FragmentResultViewBinding::inflate
) {
    /**
     * Created in each onViewCreated and dismissed when the view is destroyed.
     */
    private var processingDialog: ProcessingDialog? = null
    private val apiViewModel by viewModel<ApiViewModel>()
    private val remoteViewModel by viewModel<RemoteViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back returns to the camera the scan started from.
        backPress {
            // Registered here while view is null, so BaseFragment ties the callback to the
            // fragment, not to one view.
            backToCamera()
        }
    }

    /**
     * The lock is re-checked on every resume, so a purchase made in SubscriptionActivity opens the
     * steps on return.
     */
    override fun onResume() {
        super.onResume()
        binding?.apply {
            // Runs after onViewCreated on the first show, so the lock state set here is what the
            // user first sees.
            if (Preferences.prefsInstance.isPurchased) {
                blurView.gone()
                lockIcon.gone()
            } else {
                blurView.visible()
                lockIcon.visible()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer that normally closes the dialog goes away with the view, so it is closed
        // here instead.
        dismissProcessing()
    }

    private fun dismissProcessing() {
        if (processingDialog?.isShowing == true) {
            processingDialog?.dismiss()
        }
    }

    /**
     * Pops back to the camera already on the stack; the banner is asked to reload on the way.
     */
    private fun backToCamera() {
        // With inclusive false the camera entry stays on top; popBackStack returns false when none
        // is on the stack, and only then a new camera is pushed.
        if (!findNavController().popBackStack(R.id.idCameraFragment, false)) {
            findNavController().navigate(R.id.idCameraFragment)
        }
        // Called only when a handler is set; the true argument is the one the banner handler
        // receives.
        Constant.isRefAd?.invoke(true)
    }

    private fun checkIfAdAllowed() {
        // Returns early unless the fragment is added, since the checks below read the host
        // activity and string resources.
        if (!isAdded)
            return
        // The native ad needs all three: the remote flag on, a network connection and no purchase.
        if (remoteViewModel.getRemoteConfig(containerActivity).nativeResultView.value && isInternetAvailable(
                containerActivity
            ) && !Preferences.prefsInstance.isPurchased()
        ) {
            showNative()
        }
    }

    private fun showNative() {
        binding?.let {
            // The ad frame and its shimmer are both shown before loading; loadAndShowNativeAd gets
            // the shimmer and the frame to fill.
            it.adLayout.root.visibility = View.VISIBLE
            it.adLayout.shimmerContainerSmall.visibility = View.VISIBLE

            NativeAdsManager.loadAndShowNativeAd(
                activity = containerActivity,
                shimmerLayout = it.adLayout.shimmerContainerSmall,
                adId = getString(R.string.native_result_view),
                layoutId = R.layout.native_small,
                container = it.adLayout.nativeAdFrame
            )
        }
    }

    private fun updateUIForMode() {
        // As on the detail screen, the colours follow Constant.isDarkModeEnabled().
        val isDarkMode: Boolean = Constant.isDarkModeEnabled()
        val textColorRes =
            if (isDarkMode) R.color.text_black_white_color_dark else R.color.text_black_white_color_light
        val backgroundColorRes =
            if (isDarkMode) R.color.app_bg_color_dark else R.color.app_bg_color_light

        binding?.titleTextView?.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
        binding?.mainCon?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), backgroundColorRes)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        updateUIForMode()
        checkIfAdAllowed()

        // Both keys are read as nullable; requireArguments throws only when the fragment was
        // opened with no bundle at all.
        val solution = requireArguments().getString("solution")
        val answer = requireArguments().getString("answer")

        processingDialog = ProcessingDialog(requireActivity()) { }

        binding?.apply {
            // An unknown subject name leaves the title text unchanged.
            when (Constant.subjectName) {
                "general" -> titleTextView.text = getString(R.string.general_solution)
                "chemistry" -> titleTextView.text = getString(R.string.chemistry_solution)
                "physics" -> titleTextView.text = getString(R.string.physics_solution)
                "math" -> titleTextView.text = getString(R.string.math_solution)
            }

            // The picture sent to the server: savePicture wrote it at getImagePath.
            questionImageView.setImageBitmap(BitmapFactory.decodeFile(getImagePath(requireContext())))

            // A null text leaves its view without content.
            answer?.let { textViewDetail.setLaTeXText(simplifyLatexNew(it)) }
            // The solution is shown as given, while the answer first passes through
            // simplifyLatexNew.
            solution?.let { textViewDetailNew.setLaTeXText(it) }

            // The steps stay under the lock for users who have not purchased.
            blurView.clickListener {
                if (!Preferences.prefsInstance.isPurchased) {
                    destroyCollapsibleCallback?.invoke()
                    startActivity(Intent(containerActivity, SubscriptionActivity::class.java))
                }
            }
            shareButton.clickListener {
                SettingScreenHelper.shareText(
                    requireContext(),
                    listOfNotNull(answer, solution).joinToString("\n\n")
                )
            }
            backPressButton.clickListener {
                backToCamera()
            }
            evaluateButton.clickListener {
                if (isInternetAvailable(containerActivity)) {
                    // The dialog opens before the request; only the explanation observer below or
                    // onDestroyView closes it.
                    processingDialog?.show()
                    apiViewModel.explanationRepository(solution.toString())
                } else {
                    // The label selects the Fragment overload of toast, since inside apply the
                    // receiver is the binding.
                    toast(this@ResultViewFragment, getString(R.string.noInternet))
                }
            }
        }

        // Either outcome opens the detail screen: with the explanation, or with the original
        // solution when the explanation could not be had.
        apiViewModel.explanation.observe(viewLifecycleOwner) { result ->
            dismissProcessing()
            // On success the detail screen gets the explanation text under the same "solution" key
            // this screen reads.
            result.onSuccess {
                findNavController().navigate(
                    R.id.idResultDetailViewFragment,
                    bundleOf("solution" to it.explanation)
                )
            }
            result.onFailure {
                // The failure is only logged; the user still reaches the detail screen, showing
                // this screen's solution.
                loge("explanation failed: $it")
                findNavController().navigate(
                    R.id.idResultDetailViewFragment,
                    bundleOf("solution" to solution)
                )
            }
        }
    }
}
