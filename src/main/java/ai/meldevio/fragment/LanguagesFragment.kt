/*
 * Lets the user pick an app language from a list, saves the choice and moves on to onboarding or
 * home. onCreate restores the saved row. onViewCreated builds the list adapter with that row and
 * may request a native ad. The adapter's tap callback records the selection and reloads the ad
 * once per view, using a companion counter that onDestroyView resets. The done button stores the
 * selection in TinyDBLang and Preferences, applies the locale, recreates the activity and then
 * navigates.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.MainActivity
import ai.meldevio.adapter.LanguageAdapter
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.databinding.FragmentLanguagesBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.exitApp
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.extensions.onResumeLoadCollapsibleCallback
import ai.meldevio.extensions.toast
import ai.meldevio.helper.LanguageData
import ai.meldevio.helper.LocaleUtils
import ai.meldevio.helper.TinyDBLang
import ai.meldevio.helper.getLanguageData
import ai.meldevio.notification.Constants
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Preferences

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("UNREACHABLE_CODE")
class LanguagesFragment :
    BaseFragment<FragmentLanguagesBinding>(FragmentLanguagesBinding::inflate) {
    lateinit var nativeAd: NativeAd
    lateinit var nativeAdView: NativeAdView
    private val tinyDBLang: TinyDBLang by inject()
    private var languageAdapter: LanguageAdapter? = null
    private var selectedLanguage: LanguageData? = null
    private var selectedPosition = -1
    private val remoteViewModel: RemoteViewModel by viewModel()

    companion object {
        // Limits the reload of the native ad to the first language pick per view
        var nativeadcounter = 0
    }

    /**
     * Requests the ad only when the fragment is attached, the nativeLanguage remote flag is on,
     * the network is available and nothing has been purchased; if any check fails, no ad is
     * requested.
     */
    private fun checkIfAdAllowed() {
        if (!isAdded) return
        if (remoteViewModel.getRemoteConfig(containerActivity).nativeLanguage.value) {
            if (isInternetAvailable(containerActivity)) {
                if (!Preferences.prefsInstance.isPurchased) {
                    val adUnitId =
                        getString(R.string.native_language_one)
                    showNative(adUnitId)
                }
            }
        }
    }

    /**
     * Does nothing until a row is tapped in this view, because selectedLanguage starts null.
     * Otherwise it writes position, name and code to TinyDBLang, applies the locale and copies
     * code and name into Preferences.
     */
    private fun saveLanguageSelection() {
        selectedLanguage?.let {
            tinyDBLang.putValue("selectedPosition", selectedPosition)
            tinyDBLang.putValue("currentLanguage", it.languageName)
            tinyDBLang.putValue("My_Lang", it.languageCode)

            LocaleUtils.setLocale(Locale(it.languageCode))
            Preferences.prefsInstance.localeTranscribe = it.languageCode
            Preferences.prefsInstance.localeName = it.languageName
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 0 when nothing was saved yet; the adapter receives this value as its
        // initially selected row.
        selectedPosition = tinyDBLang.getValue("selectedPosition", 0)
    }


    private fun setupLanguageRcv() {
        // Every tap updates the selection, but only the first tap reloads the ad: nativeadcounter
        // becomes 1 and stays 1 until onDestroyView. For example, tapping rows 2 and then 5
        // reloads the ad once. The counter lives in the companion, so every instance shares it.
        languageAdapter = LanguageAdapter(getLanguageData(), { language, pos ->
            selectedLanguage = language
            selectedPosition = pos
            if (isAdded) {
                if (remoteViewModel.getRemoteConfig(containerActivity).nativeLanguage.value) {
                    if (isInternetAvailable(containerActivity)) {
                        if (!Preferences.prefsInstance.isPurchased) {
                            if (nativeadcounter == 0) {
                                // The old ad and its view are released before a new load; the
                                // isInitialized checks avoid reading lateinit fields that no
                                // loaded ad has set yet.
                                if (this::nativeAd.isInitialized) {
                                    nativeAd.destroy()
                                }
                                if (this::nativeAdView.isInitialized) {
                                    nativeAdView.destroy()
                                }
                                val adUnitId =
                                    resources.getString(R.string.native_language_one)
                                showNative(adUnitId)
                                nativeadcounter = 1
                            }
                        }
                    }
                }
            }
        }, selectedPosition)
        // binding is nullable, so if the view is already gone the adapter is built but not
        // attached.
        binding?.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = languageAdapter
            }
        }
    }

    /**
     * Shows the ad container and shimmer before loading. On success the loaded ad and view are
     * kept in the lateinit fields so tap reloads and onDestroyView can destroy them. The failure
     * callback does nothing here.
     */
    private fun showNative(adUnitId: String) {
        binding?.apply {
            adLayout.root.visibility = View.VISIBLE
            adLayout.shimmerContainerSmall.visibility = View.VISIBLE
            NativeAdsManager.loadAndShowNativeAd(containerActivity,
                adLayout.shimmerContainerSmall,
                adUnitId,
                R.layout.native_small,
                adLayout.nativeAdFrame,
                onAdLoaded = { nativeAd: NativeAd, nativeAdView: NativeAdView ->
                    this@LanguagesFragment.nativeAd = nativeAd
                    this@LanguagesFragment.nativeAdView = nativeAdView
                },
                onAdFailed = {
                })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the shared counter lets the next view of this screen reload the ad on its
        // first tap.
        nativeadcounter = 0
        if (this::nativeAd.isInitialized) nativeAd.destroy()
        if (this::nativeAdView.isInitialized) nativeAdView.destroy()
        onResumeLoadCollapsibleCallback?.invoke()

    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setStatusBarIconsDark(true)
        (activity as MainActivity?)?.setStatusBarColor(
            ContextCompat.getColor(
                requireActivity(), R.color.app_color
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLanguageRcv()
        checkIfAdAllowed()

        // Only when the "from" argument is "Splash" does back press exit the app; for any other
        // value, no back handler is registered here.
        when (arguments?.getString("from")) {
            "Splash" -> {
                backPress {
                    activity?.exitApp()
                }
            }
        }
        binding?.apply {
            doneButton.clickListener {
                // When isLanguageSelected is true, the tap only shows a toast and nothing is
                // saved.
                if (Preferences.prefsInstance.isLanguageSelected) {
                    toast(getString(R.string.select_language))
                } else {
                    saveLanguageSelection()
                    // The activity is recreated to apply the new locale. If the fragment is still
                    // added, navigation goes to onboarding while istLanguage is true, clearing the
                    // flag so this happens once, and to home otherwise.
                    requireActivity().recreate()
                    if (isAdded) {
                        if (MainActivity.istLanguage) {
                            MainActivity.istLanguage = false
                            findNavController().navigate(R.id.idOnBoardingFragment)
                        } else {
                            findNavController().navigate(R.id.idHomeFragment)
                        }
                    }
                    // Both flags are set after every save, whichever destination was chosen.
                    MainActivity.moodChanged = true
                    Constants.isDarkModeSwitchTapped = true
                }
            }
        }
    }
}
