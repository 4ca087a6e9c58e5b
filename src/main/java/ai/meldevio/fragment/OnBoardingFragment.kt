/*
 * Runs a three-page intro carousel in a ViewPager2 and hands off to the permission screen when it
 * finishes. Each page selection goes through one callback that recolours the dots, sets the button
 * text, logs an analytics event and may request a native ad via loadNativeAd. loadNativeAd checks
 * its conditions before calling showNative, and showNative keeps the loaded ad view in
 * nativeAdView so later page changes can destroy it before requesting another. The next button
 * advances pages and, on the last page, stores a preference flag before navigating. Skip navigates
 * straight away, and back exits the app.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.MainActivity
import ai.meldevio.adapter.OnBoardingAdapter
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.databinding.FragmentOnBoardingBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.exitApp
import ai.meldevio.extensions.getMyAppPreferences
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.model.OnBoardingItem
import ai.meldevio.my_app.MyApplication
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Preferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.nativead.NativeAdView
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingFragment :
    BaseFragment<FragmentOnBoardingBinding>(FragmentOnBoardingBinding::inflate) {

    /**
     * Assigned only in showNative's onAdLoaded callback, so the page handlers check isInitialized
     * first because reading it before then throws.
     */
    lateinit var nativeAdView : NativeAdView

    private val remoteViewModel: RemoteViewModel by viewModel()

    // Out of page range, so the first onPageSelected always runs
    private var lastSelectedPage = 4

    /**
     * List order fixes the page indices that onPageSelected and setDotColor rely on, and the three
     * items match the three dots. It calls getString, so the fragment must be attached.
     */
    private fun onBoardingItems(): ArrayList<OnBoardingItem> {
        return arrayListOf(
            OnBoardingItem(
                R.raw.math_animation,
                getString(R.string.math_assistant),
                getString(R.string.on_boarding_math)
            ),
            OnBoardingItem(
                R.raw.physics_animation_intro_screen,
                getString(R.string.physics_assistant),
                getString(R.string.on_boarding_physics)
            ),
            OnBoardingItem(
                R.raw.chemistry_animation_intro_screen,
                getString(R.string.chemistry_assistant),
                getString(R.string.on_boarding_chemistry)
            )
        )
    }

    /**
     * All four checks must pass: fragment added, remote nativeOnBoarding flag true, internet
     * available and not purchased. If any one fails, nothing is requested and the ad layout keeps
     * whatever visibility it already had.
     */
    private fun loadNativeAd(adId: String) {
        if(isAdded) {
            if (remoteViewModel.getRemoteConfig(containerActivity).nativeOnBoarding.value) {
                if (isInternetAvailable(containerActivity)) {
                    if (!Preferences.prefsInstance.isPurchased()) {
                        showNative(adId)
                    }
                }
            }
        }
    }

    /**
     * The position indexes dotLeft, dotCenter and dotRight. For example, position 1 tints
     * dotCenter with app_color_blue and the other two with dot_color. A position outside 0..2
     * leaves all three unselected.
     */
    private fun setDotColor(position: Int) {
        binding?.apply {
            val dots = arrayOf(dotLeft, dotCenter, dotRight)
            val selectedColor = ContextCompat.getColor(requireContext(),R.color.app_color_blue)
            val unselectColor = ContextCompat.getColor(requireContext(),R.color.dot_color)
            dots.forEachIndexed { index, imageView ->
                val color = if (index == position) selectedColor else unselectColor
                imageView.imageTintList = ColorStateList.valueOf(color)
            }
        }
    }

    private fun showNative(adId : String) {
        binding?.apply {
            // The ad root and shimmer are made visible before loading starts, and the manager gets
            // the shimmer layout along with the frame that receives the inflated native_small
            // view.
            adLayout.root.isVisible = true
            adLayout.shimmerContainerSmall.isVisible = true
            NativeAdsManager.loadAndShowNativeAd(
                activity = containerActivity,
                shimmerLayout = adLayout.shimmerContainerSmall,
                adId = adId,
                layoutId = R.layout.native_small,
                container = adLayout.nativeAdFrame,
                onAdLoaded = { _, nativeAdView ->
                    this@OnBoardingFragment.nativeAdView = nativeAdView
                },
                onAdFailed = {
                }
            )
        }
    }

    /**
     * Runs on every resume, so the status bar styling comes back after another screen changes it.
     * The safe call skips this when no activity is attached.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setStatusBarIconsDark(true)
        (activity as MainActivity?)?.setStatusBarColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Back leaves the app instead of popping the navigation stack.
            backPress {
                activity?.exitApp()
            }

            // The adapter is kept in a local so the next button can read its itemCount.
            val onBoardingAdapter = OnBoardingAdapter(onBoardingItems())
            viewpager.adapter = onBoardingAdapter
            viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Selecting the same position again does nothing, so ads and analytics events
                    // are not repeated for one page.
                    if (lastSelectedPage != position) {
                        lastSelectedPage = position
                        when (position) {
                            0 -> {
                                loadNativeAd(adId = getString(R.string.native_onboarding_ai_math_assistant))
                                nextButton.text = resources.getString(R.string.next)
                                MyApplication.firebaseAnalytics(
                                    event = "onboarding1_view",
                                    message = "user view screen onboarding 1",
                                    context = containerActivity
                                )
                            }

                            1 -> {
                                // A new ad is requested only if an earlier one was loaded. If no
                                // ad has loaded yet, moving from page 0 to 1 requests nothing.
                                if (::nativeAdView.isInitialized) {
                                    nativeAdView.destroy()
                                    loadNativeAd(adId = getString(R.string.native_onboarding_ai_math_assistant))
                                }
                                nextButton.text = resources.getString(R.string.next)
                                MyApplication.firebaseAnalytics(
                                    event = "onboarding2_view",
                                    message = "user view screen onboarding 2",
                                    context = containerActivity
                                )
                            }

                            2 -> {
                                if (::nativeAdView.isInitialized) {
                                    nativeAdView.destroy()
                                    loadNativeAd(adId = getString(R.string.native_onboarding_ai_math_assistant))
                                }
                                nextButton.text = resources.getString(R.string.next)
                                MyApplication.firebaseAnalytics(
                                    event = "onboarding3_view",
                                    message = "user view screen onboarding 3",
                                    context = containerActivity
                                )
                            }
                        }
                        // Runs after the when block for every new position, including any the
                        // branches do not handle.
                        setDotColor(position)
                    }
                }
            })
            nextButton.setOnClickListener {
                val currentPosition = viewpager.currentItem
                // With three items, positions 0 and 1 move forward one page, and position 2
                // finishes onboarding.
                if (currentPosition < onBoardingAdapter.itemCount - 1) {
                    viewpager.currentItem = currentPosition + 1
                } else {
                    // commit = true writes the flag synchronously, so it is stored before
                    // navigation leaves this fragment.
                    getMyAppPreferences().edit(commit = true) {
                        putBoolean("isFirstTime", true)
                    }
                    findNavController().navigate(R.id.idPermissionFragment)
                }
            }
            // Skip navigates to the same destination but does not write the isFirstTime flag.
            skipButton.clickListener {
                findNavController().navigate(R.id.idPermissionFragment)
            }
        }
    }
}
