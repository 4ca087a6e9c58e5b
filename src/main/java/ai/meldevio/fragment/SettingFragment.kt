/*
 * Runs the settings screen: it shows premium status, toggles dark mode, clears chat history after
 * a confirmation dialog, and opens the language, history, feedback and subscription screens and
 * the helper actions. onViewCreated reads Preferences to set up the switch and the premium layout,
 * gets the database that the clear-history callback uses, and wires every click listener. onResume
 * styles the status bar from Constant.isDarkModeEnabled. The dialog is kept in a field so
 * dismissDialog can close it after deletion and again in onDestroyView, so it does not stay on
 * screen after its view is gone.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.MainActivity
import ai.meldevio.activity.SubscriptionActivity
import ai.meldevio.ads.displayTimeBasedOrEveryTimeInterstitial
import ai.meldevio.databinding.FragmentSettingBinding
import ai.meldevio.db.database.AppDatabase
import ai.meldevio.dialog.ClearHistoryDialog
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.destroyCollapsibleCallback
import ai.meldevio.helper.SettingScreenHelper
import ai.meldevio.notification.Constants
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingFragment : BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

    private val remoteViewModel: RemoteViewModel by viewModel()
    /**
     * Null until the clear-history row is first tapped; each tap replaces it with a new dialog
     * instance.
     */
    private var clearHistoryDialog: ClearHistoryDialog? = null
    /**
     * Assigned in onViewCreated, and only the clear-history callback reads it, so by then it is
     * set; reading it earlier would throw.
     */
    lateinit var database: AppDatabase

    /**
     * Does nothing when no dialog has been created yet or the dialog is already hidden.
     */
    internal fun dismissDialog() {
        if (clearHistoryDialog != null) {
            if (clearHistoryDialog!!.isShowing) {
                clearHistoryDialog!!.dismiss()
            }
        }
    }


    /**
     * Picks both colours from Constant.isDarkModeEnabled rather than from the stored isDark
     * preference; the binding is null-checked, so calling this without a view changes nothing.
     */
    private fun updateUIForMode() {

        val isDarkMode = Constant.isDarkModeEnabled

        val textColorRes = if (isDarkMode) {
            R.color.text_black_white_color_dark
        } else {
            R.color.text_black_white_color_light
        }

        val bgColorRes = if (isDarkMode) {
            R.color.app_bg_color_dark
        } else {
            R.color.app_bg_color_light
        }

        binding?.titleTextView?.setTextColor(
            ContextCompat.getColor(requireContext(), textColorRes)
        )

        binding?.mainCon?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), bgColorRes)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        // Dark mode asks for light status bar icons and light mode for dark ones, so the icons
        // contrast with the bar colour set just below.
        if (Constant.isDarkModeEnabled) {
            (activity as MainActivity?)?.setStatusBarIconsDark(false)
        } else {
            (activity as MainActivity?)?.setStatusBarIconsDark(true)
        }
        (activity as MainActivity?)?.setStatusBarColor(
            ContextCompat.getColor(requireActivity(), R.color.app_bg_color)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Shows the stored preference each time the view is created, including after the recreate
        // that the switch itself triggers.
        binding?.switchDark?.isChecked = Preferences.prefsInstance.isDark


        updateUIForMode()

        database = AppDatabase.getDatabase(requireActivity())


        binding?.apply {
            // Selecting these text views lets them scroll as a marquee if their layout enables
            // one.
            tvExOfferBlue.isSelected = true
            tvExOfferDet.isSelected = true

            // For premium users, hides the pro animation, shows the premium text and reveals the
            // cancel-subscription row.
            if (Preferences.prefsInstance.isPurchased) {
                conSettingTop.isClickable = false
                animationViewPro.visibility = View.GONE
                tvExOfferDet.text = getString(R.string.you_are_premium_user)
                conCancelSub.visibility = View.VISIBLE
            }

            // isPurchased is checked again at tap time, so only non-premium users reach
            // SubscriptionActivity; isAdded is checked again inside the coroutine because the
            // fragment may be detached before it runs.
            conSettingTop.clickListener {
                destroyCollapsibleCallback?.invoke()
                if (!Preferences.prefsInstance.isPurchased) {
                    destroyCollapsibleCallback?.invoke()
                    if (isAdded){
                        lifecycleScope.async(Dispatchers.Main) {
                            destroyCollapsibleCallback?.invoke()
                            if (isAdded){
                                activity?.apply {
                                    startActivity(Intent(this, SubscriptionActivity::class.java))

                                }
                            }

                        }
                    }

                }
            }
            // Flips the stored preference and applies the matching global night mode, then
            // recreates the activity so the new theme loads; both flags are set before the
            // recreate.
            switchDark.clickListener {

                MainActivity.moodChanged = true
                Constants.isDarkModeSwitchTapped = true
                if (!Preferences.prefsInstance.isDark) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    Preferences.prefsInstance.isDark = true
                    Log.e("TAGDark", "onViewCreated: yes")
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    Preferences.prefsInstance.isDark = false
                    Log.e("TAGDark", "onViewCreated: no")
                }
                requireActivity().recreate()

            }
            conLocal.clickListener {
                findNavController().navigate(
                    SettingFragmentDirections.actionIdSettingFragmentToIdLanguagesFragment()
                )
            }
            // History opens through the interstitial helper, which gets the remote timeBasedAds
            // value and the navigation as the callback to run.
            conHistory.clickListener {
                containerActivity.displayTimeBasedOrEveryTimeInterstitial(
                    remoteViewModel.getRemoteConfig(containerActivity).timeBasedAds.value,
                    call = {findNavController().navigate(R.id.idHistoryFragment)}
                )

            }
            // The dialog's callback deletes every chat row and then closes the dialog through the
            // shared field.
            conClearHistory.clickListener {
                clearHistoryDialog = ClearHistoryDialog(requireActivity()) {
                    database.chatDAO().deleteAllChat()
                    dismissDialog()
                }
                if (clearHistoryDialog != null) {
                    clearHistoryDialog?.show()
                }
            }
            conPrivacyP.clickListener {

                SettingScreenHelper.privacyPolicy(containerActivity)
            }
            conShare.clickListener {
                SettingScreenHelper.shareApp(containerActivity)
            }
            conCancelSub.clickListener {
                SettingScreenHelper.cancelSubscription(containerActivity)
            }
            conFeedBack.clickListener {
                findNavController().navigate(R.id.idFeedbackFragment)
            }

        }

        // Back press always navigates to the home destination instead of popping the back stack.
        backPress {
            findNavController().navigate(R.id.idHomeFragment)
        }
    }

}
