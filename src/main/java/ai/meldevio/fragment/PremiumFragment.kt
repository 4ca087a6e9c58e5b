/*
 * Shows a subscription paywall with weekly, monthly and yearly plans and connects it to an in-app
 * billing connector. Each onViewCreated marks the paywall open in AdsConstraints, applies theme
 * colors, builds the IapConnector and only then attaches click listeners. The three selection
 * flags are shared by the plan containers, selectProduct and the subscribe button. Billing
 * callbacks fill the price labels, enable the subscribe button once connected and, on a purchase,
 * store isPurchased, notify Constant.isPurCallBack and leave the screen, going to the camera
 * screen when opened from splash and popping back otherwise.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.MainActivity
import ai.meldevio.ads.AdsConstraints
import ai.meldevio.billing.BillingClientConnectionListener
import ai.meldevio.billing.DataWrappers
import ai.meldevio.billing.IapConnector
import ai.meldevio.billing.SubscriptionServiceListener
import ai.meldevio.databinding.FragmentPremiumBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.notification.Constants
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

/**
 * BaseFragment inflates FragmentPremiumBinding; binding is nullable, so every view access here
 * goes through binding?, and work after the view is gone is skipped rather than failing.
 */
class PremiumFragment : BaseFragment<FragmentPremiumBinding>(FragmentPremiumBinding::inflate) {

    /**
     * Reads Constant.isDarkModeEnabled on each call, so unselected plan labels follow the current
     * flag at the time of selection; used by selectProduct for every plan that is not chosen.
     */
    private fun getBlackTextColor(): Int {
        val colorResId =
            if (Constant.isDarkModeEnabled) R.color.txt_col_for_dark else R.color.txt_col_for_light
        return ContextCompat.getColor(containerActivity, colorResId)
    }
    private fun getColorCompat(colorResId: Int): Int {
        return ContextCompat.getColor(containerActivity, colorResId)
    }

    /**
     * Plan IDs passed to IapConnector as subscriptionKeys and matched against the price map keys
     * and purchaseInfo.sku, so a change here must stay consistent with all three places.
     */
    companion object {
        const val SUBSCRIBE_WEEKLY_PACKAGE = "sku_weekly"
        const val SUBSCRIBE_MONTHLY_PACKAGE = "sku_monthly"
        const val SUBSCRIBE_YEARLY_PACKAGE = "sku_yearly"
    }

    /**
     * The back handler is registered once per fragment instance in onCreate, not per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        backPress {
            // The flag is cleared before navigating, so a later visit that did not start at splash
            // takes the navigateUp path; this path, unlike close, also invokes Constant.isRefAd
            // with true.
            if (Constants.isOPenPreFromSplash) {
                Constants.isOPenPreFromSplash = false
                findNavController().navigate(R.id.idCameraFragment)
                Constant.isRefAd?.invoke(true)
            } else {
                findNavController().navigateUp()
            }
        }
    }

    private fun initBilling() {

        // Built on every onViewCreated, before the click listeners below, so the lateinit
        // connector is assigned before the subscribe button can read it. All three plan IDs go in
        // subscriptionKeys.
        billingServiceConnector = IapConnector(
            context = containerActivity as Context, subscriptionKeys = listOf(
                SUBSCRIBE_WEEKLY_PACKAGE,
                SUBSCRIBE_MONTHLY_PACKAGE,
                SUBSCRIBE_YEARLY_PACKAGE
            ), key = "YOUR_BASE64_LICENSE_KEY"
        ).addBillingClientConnectionListener(object : BillingClientConnectionListener {
            // Enables the subscribe button and restores full opacity whenever this callback runs;
            // status and billingResponseCode are not checked here.
            override fun onConnected(status: Boolean, billingResponseCode: Int) {
                Log.e("TAG", "onConnected: billing "  )
                binding?.subscribeButton?.apply {
                    isEnabled = true
                    alpha = 1.0f
                }
            }
        })
        billingServiceConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            // Each key is matched to its label and gets the price of the first ProductDetails in
            // its list. For example, a map holding only sku_weekly and sku_yearly updates those
            // two labels and leaves the monthly text as it was; unknown keys fall through the when
            // and are ignored.
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {
                iapKeyPrices.keys.forEach { key ->
                    when (key) {
                        SUBSCRIBE_WEEKLY_PACKAGE -> {
                            Log.e("TAG", "onPricesUpdated: ${iapKeyPrices[SUBSCRIBE_WEEKLY_PACKAGE]?.get(0)?.price}"  )
                            binding?.weeklyResultText?.text =
                                iapKeyPrices[SUBSCRIBE_WEEKLY_PACKAGE]?.get(0)?.price.toString()
                        }

                        SUBSCRIBE_MONTHLY_PACKAGE -> {
                            binding?.monthlyResultText?.text =
                                iapKeyPrices[SUBSCRIBE_MONTHLY_PACKAGE]?.get(0)?.price.toString()
                        }

                        SUBSCRIBE_YEARLY_PACKAGE -> {
                            binding?.yearlyResultText?.text =
                                iapKeyPrices[SUBSCRIBE_YEARLY_PACKAGE]?.get(0)?.price.toString()
                        }
                    }
                }
            }

            // No active purchases clears the stored flag and reports false to the listener.
            override fun onEmptyPurchasedList() {
                Preferences.prefsInstance.isPurchased = false
                Constant.isPurCallBack?.invoke(false)
            }

            // Only the three known plan IDs count as a purchase here; any other sku leaves
            // preferences, callback and navigation untouched.
            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                when (purchaseInfo.sku) {
                    SUBSCRIBE_MONTHLY_PACKAGE, SUBSCRIBE_WEEKLY_PACKAGE, SUBSCRIBE_YEARLY_PACKAGE -> {
                        Preferences.prefsInstance.isPurchased = true
                        Constant.isPurCallBack?.invoke(true)
                        // Toast and navigation come after the preference write and callback, so
                        // listeners see the purchased state before the screen is left.
                        Toast.makeText(
                            containerActivity as Context,
                            getString(R.string.successfully_purchased),
                            Toast.LENGTH_SHORT
                        ).show()

                        // Same exit rule as the close button: camera screen when opened from
                        // splash, otherwise back up the stack.
                        if (Constants.isOPenPreFromSplash) {
                            Constants.isOPenPreFromSplash = false
                            findNavController().navigate(R.id.idCameraFragment)
                        } else {
                            findNavController().navigateUp()
                        }
                    }
                }
            }

            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {

            }

        })
    }

    /**
     * Pairs with the assignment in onViewCreated so premiumOpen is true only while this view
     * exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AdsConstraints.premiumOpen = false
    }

    /**
     * Runs on every resume so dark status bar icons and the premium_top color are applied whenever
     * the screen is visible again; the nullable cast makes the calls a no-op when no activity is
     * attached.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setStatusBarIconsDark(true)
        (activity as MainActivity?)?.setStatusBarColor(ContextCompat.getColor(requireActivity(),R.color.premium_top))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before any other setup and reset in onDestroyView.
        AdsConstraints.premiumOpen = true

        // Theme colors go first; initBilling must run before the subscribe listener below can read
        // billingServiceConnector.
        updateUIForMode()
        initBilling()

        binding?.apply {
            // Each container sets exactly one flag to true and repaints, keeping the three flags
            // mutually exclusive.
            weeklyContainer.clickListener {
                isWeeklySelected = true
                isMonthlySelected = false
                isYearlySelected = false
                selectProduct()
            }
            monthlyContainer.clickListener {
                isWeeklySelected = false
                isMonthlySelected = true
                isYearlySelected = false
                selectProduct()
            }
            yearlyContainer.clickListener {
                isWeeklySelected = false
                isMonthlySelected = false
                isYearlySelected = true
                selectProduct()
            }

            // The when takes the first true flag in weekly, monthly, yearly order and falls back
            // to weekly. For example, after tapping the monthly container the flags are false,
            // true, false and sku_monthly is passed to subscribe.
            subscribeButton.clickListener {
                val selectedSubscription = when {
                    isWeeklySelected -> SUBSCRIBE_WEEKLY_PACKAGE
                    isMonthlySelected -> SUBSCRIBE_MONTHLY_PACKAGE
                    isYearlySelected -> SUBSCRIBE_YEARLY_PACKAGE
                    else -> SUBSCRIBE_WEEKLY_PACKAGE
                }
                billingServiceConnector.subscribe(containerActivity as Activity, selectedSubscription)
            }
        }

        binding?.apply {

            // LinkMovementMethod lets links inside tvPayment receive taps.
            tvPayment.movementMethod = LinkMovementMethod.getInstance()

            // Leaves the paywall by the same rule as the back handler, without invoking
            // Constant.isRefAd.
            close.clickListener {
                if (Constants.isOPenPreFromSplash) {
                    Constants.isOPenPreFromSplash = false
                    findNavController().navigate(R.id.idCameraFragment)
                } else {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Assigned in initBilling; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var billingServiceConnector: IapConnector

    /**
     * At most one flag is true at a time; weekly starts true, matching the weekly fallback in the
     * subscribe button.
     */
    private var isMonthlySelected: Boolean = false
    private var isYearlySelected: Boolean = false
    private var isWeeklySelected: Boolean = true

    /**
     * Checks the flags in weekly, monthly, yearly order. The chosen plan's name, price and renewal
     * labels turn app_color_blue and its container gets corner_premium_selected; the other two
     * plans get the theme text color and corner_premium_un_selected. The else branch paints the
     * weekly look.
     */
    private fun selectProduct() {
        binding?.apply {
            when {
                isWeeklySelected -> {
                    weeklyResultText.setTextColor(getColorCompat(R.color.app_color_blue))
                    automaticallyText.setTextColor(getColorCompat(R.color.app_color_blue))
                    weeklyText.setTextColor(getColorCompat(R.color.app_color_blue))

                    monthlyText.setTextColor(getBlackTextColor())
                    monthlyResultText.setTextColor(getBlackTextColor())
                    automaticallyTextMonthly.setTextColor(getBlackTextColor())

                    // Background Changes
                    weeklyContainer.setBackgroundResource(R.drawable.corner_premium_selected)
                    monthlyContainer.setBackgroundResource(R.drawable.corner_premium_un_selected)
                    yearlyContainer.setBackgroundResource(R.drawable.corner_premium_un_selected)

                    // Text Color Changes
                    automaticallyTextYearly.setTextColor(getBlackTextColor())
                    yearlyResultText.setTextColor(getBlackTextColor())
                    yearlyText.setTextColor(getBlackTextColor())
                }

                isMonthlySelected -> {
                    monthlyResultText.setTextColor(getColorCompat(R.color.app_color_blue))
                    automaticallyTextMonthly.setTextColor(getColorCompat(R.color.app_color_blue))
                    monthlyText.setTextColor(getColorCompat(R.color.app_color_blue))

                    weeklyText.setTextColor(getBlackTextColor())
                    weeklyResultText.setTextColor(getBlackTextColor())
                    automaticallyText.setTextColor(getBlackTextColor())

                    // Background Changes
                    weeklyContainer.setBackgroundResource(R.drawable.corner_premium_un_selected)
                    monthlyContainer.setBackgroundResource(R.drawable.corner_premium_selected)
                    yearlyContainer.setBackgroundResource(R.drawable.corner_premium_un_selected)

                    // Text Color Changes
                    automaticallyTextYearly.setTextColor(getBlackTextColor())
                    yearlyResultText.setTextColor(getBlackTextColor())
                    yearlyText.setTextColor(getBlackTextColor())
                }

                isYearlySelected -> {
                    // Background Changes
                    yearlyContainer.setBackgroundResource(R.drawable.corner_premium_selected)

                    // Text Color Changes

                    automaticallyTextYearly.setTextColor(getColorCompat(R.color.app_color_blue))
                    yearlyResultText.setTextColor(getColorCompat(R.color.app_color_blue))
                    yearlyText.setTextColor(getColorCompat(R.color.app_color_blue))

                    monthlyText.setTextColor(getBlackTextColor())
                    monthlyResultText.setTextColor(getBlackTextColor())
                    automaticallyTextMonthly.setTextColor(getBlackTextColor())

                    // Background Changes
                    monthlyContainer.setBackgroundResource(R.drawable.corner_premium_un_selected)

                    // Text Color Changes
                    weeklyText.setTextColor(getBlackTextColor())
                    weeklyResultText.setTextColor(getBlackTextColor())
                    automaticallyText.setTextColor(getBlackTextColor())

                    // Background Changes
                    weeklyContainer.setBackgroundResource(R.drawable.corner_premium_un_selected)
                }

                else -> {


                    weeklyResultText.setTextColor(getColorCompat(R.color.app_color_blue))
                    automaticallyText.setTextColor(getColorCompat(R.color.app_color_blue))
                    weeklyText.setTextColor(getColorCompat(R.color.app_color_blue))

                    monthlyText.setTextColor(getBlackTextColor())
                    monthlyResultText.setTextColor(getBlackTextColor())
                    automaticallyTextMonthly.setTextColor(getBlackTextColor())

                    // Background Changes
                    weeklyContainer.setBackgroundResource(R.drawable.corner_premium_selected)
                    monthlyContainer.setBackgroundResource(R.drawable.corner_premium_un_selected)
                    yearlyContainer.setBackgroundResource(R.drawable.corner_premium_un_selected)

                    // Text Color Changes
                    automaticallyTextYearly.setTextColor(getBlackTextColor())
                    yearlyResultText.setTextColor(getBlackTextColor())
                    yearlyText.setTextColor(getBlackTextColor())
                }
            }
        }
    }


    /**
     * Picks the screen background drawable, text color and container color from
     * Constant.isDarkModeEnabled once per view creation; each color is resolved through
     * requireContext, so this must run while the fragment is attached.
     */
    private fun updateUIForMode() {
        val isDarkMode = Constant.isDarkModeEnabled

        val backgroundRes = if (isDarkMode) R.drawable.bg_dark else R.drawable.premium_bg
        val textColorRes = if (isDarkMode) R.color.txt_col_for_dark else R.color.txt_col_for_light
        val appBgColorRes = if (isDarkMode) R.color.app_bg_color_dark else R.color.app_bg_color_light

        Log.e("TAGui", "updateUIForMode:$textColorRes ",)
        Log.e("TAGui", "updateUMode:$isDarkMode ",)
        binding?.run {
            // imageBg takes a drawable while mainCon below takes a plain color, both chosen by the
            // same dark mode flag.
            imageBg.setBackgroundResource(backgroundRes)
            premiumTodayTxt.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            monthlyText.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            yearlyText.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            automaticallyTextMonthly.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            automaticallyTextYearly.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            tvPayment.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            tv1.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            tv2.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            tv3.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
            mainCon.setBackgroundColor(ContextCompat.getColor(requireContext(), appBgColorRes))
        }
    }
}
