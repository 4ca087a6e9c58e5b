/*
 * Shows a subscription screen with weekly, monthly and yearly plans, keeps the chosen plan in
 * three boolean flags, restyles the plan cards on each tap, and hands the matching product id to
 * IapConnector when the subscribe button is pressed. IapConnector callbacks then enable the
 * button, fill in each plan's price, and record purchase state in Preferences while notifying
 * Constant.isPurCallBack. Opening the screen sets AdsConstraints.premiumOpen and invokes
 * destroyCollapsibleCallback. Leaving it clears that flag and, if nothing was bought, invokes
 * onResumeLoadCollapsibleCallback. onCreate sets the content view first, then applies the dark or
 * light styling, then creates the billing connector, and attaches click listeners last.
 */
package ai.meldevio.activity

import ai.meldevio.R
import ai.meldevio.ads.AdsConstraints
import ai.meldevio.billing.BillingClientConnectionListener
import ai.meldevio.billing.DataWrappers
import ai.meldevio.billing.IapConnector
import ai.meldevio.billing.SubscriptionServiceListener
import ai.meldevio.databinding.ActivitySubscriptionBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.destroyCollapsibleCallback
import ai.meldevio.extensions.onResumeLoadCollapsibleCallback
import ai.meldevio.extensions.setStatusBarColour
import ai.meldevio.helper.LocaleUtils
import ai.meldevio.notification.Constants
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class SubscriptionActivity : AppCompatActivity() {

    /**
     * The binding is lazy, so inflation waits until its first use in onCreate's setContentView,
     * after the activity has a context for layoutInflater.
     */
    val binding by lazy { ActivitySubscriptionBinding.inflate(layoutInflater) }

    /**
     * Runs during construction, before onCreate or any other lifecycle call.
     */
    init {
        LocaleUtils.updateConfig(this)
    }

    /**
     * Each click handler sets exactly one of these three flags and clears the other two. Weekly
     * starts selected, so pressing subscribe without tapping any card buys the weekly plan.
     */
    private var isWeeklySelected = true
    private var isMonthlySelected = false
    private var isYearlySelected = false
    /**
     * Assigned in initBilling from onCreate. The subscribe click handler reads it, and that
     * handler can only fire after onCreate has finished.
     */
    private lateinit var billingServiceConnector: IapConnector
    /**
     * Clears premiumOpen before finish so that other code reading it no longer sees the screen as
     * open. The collapsible reload callback fires only when Preferences says no purchase exists.
     */
    override fun onBackPressed() {
        AdsConstraints.premiumOpen = false
        if (!Preferences.prefsInstance.isPurchased) {
            onResumeLoadCollapsibleCallback?.invoke()
        }

        if (Constants.isOPenPreFromSplash) {
            Constants.isOPenPreFromSplash = false
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColour(resources.getColor(R.color.subscription_yellow))
        AdsConstraints.premiumOpen = true
        // Paired with onResumeLoadCollapsibleCallback in onBackPressed. The first is invoked as
        // the screen opens, and the second when it closes without a purchase.
        destroyCollapsibleCallback?.invoke()
        // selectProduct is not called here, so until the first card tap the cards keep the
        // layout's styling plus the colours set by updateUIForMode.
        updateUIForMode()
        initBilling()

        binding.apply {
            clickListener(weeklyContainer) {
                isWeeklySelected = true
                isMonthlySelected = false
                isYearlySelected = false
                selectProduct()
            }
            clickListener(monthlyContainer) {
                isWeeklySelected = false
                isMonthlySelected = true
                isYearlySelected = false
                selectProduct()
            }

            clickListener(yearlyContainer) {
                isWeeklySelected = false
                isMonthlySelected = false
                isYearlySelected = true
                selectProduct()
            }

            clickListener(subscribeButton) {
                // The first true flag wins. For example, after a monthly tap the flags are false,
                // true, false, which yields "sku_monthly". If no flag is set, weekly is used.
                val id = when {
                    isWeeklySelected -> SUBSCRIBE_WEEKLY_PACKAGE
                    isMonthlySelected -> SUBSCRIBE_MONTHLY_PACKAGE
                    isYearlySelected -> SUBSCRIBE_YEARLY_PACKAGE
                    else -> SUBSCRIBE_WEEKLY_PACKAGE
                }

                billingServiceConnector.subscribe(this@SubscriptionActivity, id)
            }
        }

        binding.apply {
            // Make the links in the "Payment" text clickable
            tvPayment.movementMethod = LinkMovementMethod.getInstance()
            // Both branches end in onBackPressed, so closing goes through the same exit path as
            // the back button, including the premiumOpen reset and the splash flag reset.
            clickListener(close) {

                if (Constants.isOPenPreFromSplash) {
                    Constants.isOPenPreFromSplash = false

                    onBackPressed()
                } else {
                    onBackPressed()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Product ids used in three places: subscribe, the connector's key list and the matching in
     * the billing callbacks. A changed id must stay the same in all three.
     */
    companion object {
        const val SUBSCRIBE_WEEKLY_PACKAGE = "sku_weekly"
        const val SUBSCRIBE_MONTHLY_PACKAGE = "sku_monthly"
        const val SUBSCRIBE_YEARLY_PACKAGE = "sku_yearly"
    }

    private fun initBilling() {
        // Registers all three ids with the connector, so it can report prices and purchases for
        // each of them.
        billingServiceConnector = IapConnector(
            context = this,
            subscriptionKeys = listOf(
                SUBSCRIBE_WEEKLY_PACKAGE,
                SUBSCRIBE_MONTHLY_PACKAGE,
                SUBSCRIBE_YEARLY_PACKAGE
            ),
            key = "YOUR_PLAY_LICENSE_KEY"
        )

        billingServiceConnector.addBillingClientConnectionListener(object :
            BillingClientConnectionListener {
            // Makes the subscribe button enabled and fully opaque once the connector reports a
            // connection.
            override fun onConnected(status: Boolean, billingResponseCode: Int) {
                Log.e("TAG", "onConnected: billing ")
                binding.subscribeButton?.apply {
                    isEnabled = true
                    alpha = 1f
                }
            }
        })

        billingServiceConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
            }

            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                // Only the three known ids mark the user as purchased; purchases for any other sku
                // fall through and change nothing. The activity stays open after a successful
                // purchase.
                when (purchaseInfo.sku) {
                    SUBSCRIBE_WEEKLY_PACKAGE,
                    SUBSCRIBE_MONTHLY_PACKAGE,
                    SUBSCRIBE_YEARLY_PACKAGE -> {
                        Preferences.prefsInstance.isPurchased = true
                        Constant.isPurCallBack?.invoke(true)

                        Toast.makeText(
                            this@SubscriptionActivity,
                            getString(R.string.successfully_purchased),
                            Toast.LENGTH_SHORT
                        ).show()
                        if(Constants.isOPenPreFromSplash){
                            Constants.isOPenPreFromSplash = false
                        }

                    }
                }

            }

            // Each map entry pairs a product id with a list of product details, and the first
            // entry's price becomes that plan's label. If the first entry or its price is null,
            // toString() writes the text "null". An empty list throws on value[0]. Keys other than
            // the three ids are ignored.
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {
                iapKeyPrices.forEach { (key, value) ->
                    when (key) {
                        SUBSCRIBE_WEEKLY_PACKAGE -> {
                            Log.e("TAG", "onPricesUpdated: ${value[0]?.price}")
                            binding.weeklyResultText?.text = value[0]?.price.toString()
                        }

                        SUBSCRIBE_MONTHLY_PACKAGE -> {
                            binding.monthlyResultText?.text =
                                value[0]?.price.toString()
                        }

                        SUBSCRIBE_YEARLY_PACKAGE -> {
                            binding.yearlyResultText?.text =
                                value[0]?.price.toString()
                        }
                    }
                }
            }

            // Resets the stored purchase flag to false and tells the listener, so Preferences
            // follows what the connector reports as owned.
            override fun onEmptyPurchasedList() {
                Preferences.prefsInstance.isPurchased = false
                Constant.isPurCallBack?.invoke(false)
            }
        })
    }

    /**
     * Colour for unselected plan text, taken from the same dark and light resources that
     * updateUIForMode uses, so unselected cards match the rest of the screen.
     */
    private fun getBlackTextColor(): Int = if (Constant.isDarkModeEnabled) {
        getColorCompat(R.color.txt_col_for_dark)
    } else {
        getColorCompat(R.color.txt_col_for_light)
    }

    /**
     * Restyles all three cards from the flags. The selected card gets blue text and the selected
     * background, and the other two get the mode's text colour and the unselected background. The
     * final else branch repeats the weekly styling, matching the default selection.
     */
    private fun selectProduct() {
        binding.apply {
            if (isWeeklySelected) {
                weeklyResultText?.setTextColor(getColorCompat(R.color.app_color_blue))
                automaticallyText?.setTextColor(getColorCompat(R.color.app_color_blue))
                weeklyText?.setTextColor(getColorCompat(R.color.app_color_blue))
                monthlyText?.setTextColor(getBlackTextColor())
                monthlyResultText?.setTextColor(getBlackTextColor())
                automaticallyTextMonthly?.setTextColor(getBlackTextColor())
                weeklyContainer?.setBackgroundResource(R.drawable.corner_premium_selected)
                monthlyContainer?.setBackgroundResource(R.drawable.corner_premium_un_selected)
                yearlyContainer?.setBackgroundResource(R.drawable.corner_premium_un_selected)
                automaticallyTextYearly?.setTextColor(getBlackTextColor())
                yearlyResultText?.setTextColor(getBlackTextColor())
                yearlyText?.setTextColor(getBlackTextColor())
            } else if (isMonthlySelected) {
                monthlyResultText?.setTextColor(getColorCompat(R.color.app_color_blue))
                automaticallyTextMonthly?.setTextColor(getColorCompat(R.color.app_color_blue))
                monthlyText?.setTextColor(getColorCompat(R.color.app_color_blue))
                weeklyText?.setTextColor(getBlackTextColor())
                weeklyResultText?.setTextColor(getBlackTextColor())
                automaticallyText?.setTextColor(getBlackTextColor())
                weeklyContainer?.setBackgroundResource(R.drawable.corner_premium_un_selected)
                monthlyContainer?.setBackgroundResource(R.drawable.corner_premium_selected)
                yearlyContainer?.setBackgroundResource(R.drawable.corner_premium_un_selected)
                automaticallyTextYearly?.setTextColor(getBlackTextColor())
                yearlyResultText?.setTextColor(getBlackTextColor())
                yearlyText?.setTextColor(getBlackTextColor())
            } else if (isYearlySelected) {
                yearlyContainer?.setBackgroundResource(R.drawable.corner_premium_selected)
                automaticallyTextYearly?.setTextColor(getColorCompat(R.color.app_color_blue))
                yearlyResultText?.setTextColor(getColorCompat(R.color.app_color_blue))
                yearlyText?.setTextColor(getColorCompat(R.color.app_color_blue))
                monthlyText?.setTextColor(getBlackTextColor())
                monthlyResultText?.setTextColor(getBlackTextColor())
                automaticallyTextMonthly?.setTextColor(getBlackTextColor())
                monthlyContainer?.setBackgroundResource(R.drawable.corner_premium_un_selected)
                weeklyText?.setTextColor(getBlackTextColor())
                weeklyResultText?.setTextColor(getBlackTextColor())
                automaticallyText?.setTextColor(getBlackTextColor())
                weeklyContainer?.setBackgroundResource(R.drawable.corner_premium_un_selected)
            } else {
                weeklyResultText?.setTextColor(getColorCompat(R.color.app_color_blue))
                automaticallyText?.setTextColor(getColorCompat(R.color.app_color_blue))
                weeklyText?.setTextColor(getColorCompat(R.color.app_color_blue))
                monthlyText?.setTextColor(getBlackTextColor())
                monthlyResultText?.setTextColor(getBlackTextColor())
                automaticallyTextMonthly?.setTextColor(getBlackTextColor())
                weeklyContainer?.setBackgroundResource(R.drawable.corner_premium_selected)
                monthlyContainer?.setBackgroundResource(R.drawable.corner_premium_un_selected)
                yearlyContainer?.setBackgroundResource(R.drawable.corner_premium_un_selected)
                automaticallyTextYearly?.setTextColor(getBlackTextColor())
                yearlyResultText?.setTextColor(getBlackTextColor())
                yearlyText?.setTextColor(getBlackTextColor())
            }
        }
    }


    /**
     * Resolves a colour resource id to a packed colour int through ContextCompat, which works
     * across API levels.
     */
    private fun getColorCompat(@ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(this@SubscriptionActivity, colorResId)
    }

    // Functions to update UI based on mode (dark mode or background)
    private fun updateUIForMode() {
        // The mode is read once here, and this method is only called from onCreate. A mode change
        // while the screen is open therefore shows only after the activity is recreated.
        val isDarkMode = Constant.isDarkModeEnabled

        val bg = if (isDarkMode) {
            R.drawable.bg_dark
        } else {
            R.drawable.premium_bg
        }
        val textRes = if (isDarkMode) {
            R.color.txt_col_for_dark
        } else {
            R.color.txt_col_for_light
        }
        val bkgrdColor = if (isDarkMode) {
            R.color.app_bg_color_dark
        } else {
            R.color.app_bg_color_light
        }
        Log.e("TAGui", "updateUIForMode:" + "$textRes ")
        Log.e("TAGui", "updateUMode:" + "$isDarkMode ")
        // Dark mode uses bg_dark for the background image; otherwise premium_bg is used.
        binding.imageBg?.setBackgroundResource(bg)

        // weeklyText is not coloured here, so before any card tap it keeps the layout's colour.
        binding.premiumTodayTxt?.setTextColor(ContextCompat.getColor(this@SubscriptionActivity, textRes))
        binding.monthlyText?.setTextColor(ContextCompat.getColor(this@SubscriptionActivity, textRes))
        binding.yearlyText?.setTextColor(ContextCompat.getColor(this@SubscriptionActivity, textRes))
        binding.automaticallyTextMonthly?.setTextColor(ContextCompat.getColor(this@SubscriptionActivity, textRes))
        binding.automaticallyTextYearly?.setTextColor(ContextCompat.getColor(this@SubscriptionActivity, textRes))
        binding.tvPayment?.setTextColor(ContextCompat.getColor(this@SubscriptionActivity, textRes))
        binding.tv1?.setTextColor(ContextCompat.getColor(this@SubscriptionActivity, textRes))
        binding.tv2?.setTextColor(ContextCompat.getColor(this@SubscriptionActivity, textRes))
        binding.tv3?.setTextColor(ContextCompat.getColor(this@SubscriptionActivity, textRes))
        binding.tv4?.setTextColor(ContextCompat.getColor(this@SubscriptionActivity, textRes))
        // The root container takes the plain backdrop colour, while imageBg above carries the
        // drawable background.
        binding.mainCon?.setBackgroundColor(ContextCompat.getColor(this@SubscriptionActivity, bkgrdColor))


    }

}
