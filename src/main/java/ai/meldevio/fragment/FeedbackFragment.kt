/*
 * Collects a star rating and a written message, hands both to an email helper and then leaves the
 * screen. On view creation it clears the window background, may show a native ad, and wires up the
 * rating bar, submit and back buttons. The rating bar writes into the rating field, which submit
 * reads. Tearing down the view invokes the shared collapsible-ad callback.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.databinding.FragmentFeedbackBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.onResumeLoadCollapsibleCallback
import ai.meldevio.extensions.toast
import ai.meldevio.helper.SettingScreenHelper
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Preferences

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackFragment : BaseFragment<FragmentFeedbackBinding>(FragmentFeedbackBinding::inflate) {
    private val remoteViewModel: RemoteViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        checkIfAdAllowed()

        binding?.apply {
            ratingbar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
                loge("rating changes: $rating")
                // Stays 0.0 until the user picks a star, and submit treats that as no rating.
                this@FeedbackFragment.rating = rating.toDouble()
            }

            submit.clickListener {
                // The rating is checked before the text, so with neither filled in the user sees
                // the star prompt first.
                if (rating <= 0) {
                    this@FeedbackFragment.toast(getString(R.string.please_select_star_first))
                    return@clickListener
                }
                // Trimming makes whitespace-only input count as empty, and "  hi " is sent as
                // "hi".
                val feedbackText = editText.text.trim().toString()
                if (feedbackText.isNotEmpty()) {
                    SettingScreenHelper.feedBackWithEmail(
                        requireActivity(),
                        "Feedback for " + getString(R.string.app_name),
                        "Stars: $rating\n\nFeedback: $feedbackText",
                        "feedback@mail.example"
                    )
                    // Leaves the screen right after handing off the email, while empty text keeps
                    // the user here.
                    findNavController().navigateUp()
                } else {
                    this@FeedbackFragment.toast(getString(R.string.please_write_any_message))
                }

            }
            backPressButton.clickListener {
                findNavController().navigateUp()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called with a safe call, so nothing runs when no callback is set.
        onResumeLoadCollapsibleCallback?.invoke()

    }

    private fun checkIfAdAllowed() {
        if (!isAdded) {
            return
        }

        val isRemoteNative = remoteViewModel.getRemoteConfig(containerActivity).nativeFeedback.value

        // The ad appears only when the remote flag is on, the internet is reachable and no
        // purchase is recorded.
        if (isRemoteNative && isInternetAvailable(containerActivity) && (!Preferences.prefsInstance.isPurchased)) {
            showNative()
        }
    }
    private var rating = 0.0

    private fun showNative() {
        binding?.run {

            // The container and shimmer are made visible before loading, and the completion lambda
            // does nothing.
            this.adLayout.root.visibility = View.VISIBLE

            this.adLayout.shimmerContainerSmall.visibility = View.VISIBLE

            NativeAdsManager.loadAndShowNativeAd(
                containerActivity,
                this.adLayout.shimmerContainerSmall,
                getString(R.string.native_feedback),
                R.layout.native_small,
                this.adLayout.nativeAdFrame,
            ) {}
        }
    }


}
