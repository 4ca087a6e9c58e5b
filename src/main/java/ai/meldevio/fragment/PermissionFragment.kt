/*
 * Runs the first-run permission screen, may show a small native ad, and then moves on to the
 * splash destination. When the view is created it decides on the ad and hides the notification row
 * below Android 13. It also wires two buttons. Both buttons store the "isFirstTime" preference,
 * navigate to the splash fragment and then set MainActivity.showButtonSplash. The allow button
 * does this only after PermissionUtils reports success.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.MainActivity
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.databinding.FragmentPermissionBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.exitApp
import ai.meldevio.extensions.getMyAppPreferences
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.permissions.PermissionUtils
import ai.meldevio.permissions.permissionsAll
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Preferences
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class PermissionFragment :
    BaseFragment<FragmentPermissionBinding>(FragmentPermissionBinding::inflate) {
    /**
     * Resolved through Koin's viewModel delegate on first access.
     */
    private val remoteViewModel : RemoteViewModel by viewModel()
    private fun checkIfAdAllowed() {
        // Stops early when the fragment is not attached, so the checks below never run against a
        // missing host.
        if (!isAdded) return
        // All three must hold: the remote nativePermission flag is true, the device is online and
        // nothing has been purchased. Otherwise this method shows nothing.
        if (remoteViewModel.getRemoteConfig(containerActivity).nativePermission.value &&
            containerActivity.isInternetAvailable() && !Preferences.getPrefsInstance().isPurchased
        ) {
            showNative()

        }
    }
    private fun showNative() {
        binding?.apply {
            // The container and the shimmer placeholder are made visible before loading, so the
            // placeholder shows while the ad loads.
            adLayout.root.visibility = View.VISIBLE
            adLayout.shimmerContainerSmall.visibility = View.VISIBLE
            // The trailing callback is empty, so nothing happens here once loading finishes.
            NativeAdsManager.loadAndShowNativeAd(
                containerActivity,
                adLayout.shimmerContainerSmall,
                getString(R.string.native_language_one),
                R.layout.native_small,
                adLayout.nativeAdFrame,
            ) {
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This back handler goes to the home destination. onViewCreated registers a second handler
        // that exits the app instead.
        backPress {
            findNavController().navigate(R.id.idHomeFragment)
        }
    }

    override fun onResume() {
        super.onResume()

       (activity as MainActivity?)?.setStatusBarIconsDark(true)
        (activity as MainActivity?)?.setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.app_color))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkIfAdAllowed()
        binding?.apply {

            backPress {
                activity?.exitApp()
            }

            // The notification permission row only applies from Android 13 on
            conEnableN.visibility =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) View.VISIBLE
                else View.GONE

            btnAllowPer.clickListener {
                // commit = true writes synchronously, so the flag is saved before navigation
                // leaves this screen.
                getMyAppPreferences().edit(commit = true) {
                    putBoolean("isFirstTime", true)

                }
                // Navigation happens only in onPermissionSuccess, so the user stays here while the
                // permissions are not granted.
                PermissionUtils.checkPermission(
                    requireContext(),
                    permissionsAll,
                    object : PermissionUtils.OnPermissionListener {
                        override fun onPermissionSuccess() {

                            findNavController().navigate(R.id.idSplashFragment)
                            MainActivity.showButtonSplash = true

                        }
                    },
                )
            }

            // Skips the permission request but stores the same flag and takes the same route as
            // the allow button.
            tvNotNowPer.clickListener {
                getMyAppPreferences().edit(commit = true) {
                    putBoolean("isFirstTime", true)

                }
                findNavController().navigate(R.id.idSplashFragment)
                MainActivity.showButtonSplash = true

            }
        }


    }
}
