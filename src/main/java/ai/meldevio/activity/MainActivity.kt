/*
 * Hosts the app's navigation graph inside a drawer layout with a curved bottom bar, and ties ad
 * loading, premium state and notification launches to it. onCreate registers purchase and
 * banner-refresh callbacks, starts the remote-config observer, sets up navigation, handles a
 * notification launch, wires the drawer rows, applies launch-intent extras and then makes the
 * splash-ad decision. That order matters because notification handling and the extras both need
 * navController. Every destination change goes through onDestinationChanged, which sets the
 * highlighted tab, the drawer lock and bottom-bar visibility. Ad decisions read remote config,
 * connectivity and the isPurchased preference, and process-wide companion flags keep the splash ad
 * from repeating when the activity is recreated.
 */
package ai.meldevio.activity

import ai.meldevio.R
import ai.meldevio.ads.AdsConstraints
import ai.meldevio.ads.AdsManager
import ai.meldevio.ads.BannerAdmobClass
import ai.meldevio.ads.OpenAppSplashNew
import ai.meldevio.ads.SplashInterstitialAds
import ai.meldevio.ads.displayTimeBasedOrOddInterstitial
import ai.meldevio.curve_bottom_nav.CurvedBottomNavigation
import ai.meldevio.databinding.ActivityMainBinding
import ai.meldevio.dialog.RateUsDialog
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.gone
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.logD
import ai.meldevio.extensions.destroyCollapsibleCallback
import ai.meldevio.extensions.onResumeLoadCollapsibleCallback
import ai.meldevio.fragment.HomeFragment
import ai.meldevio.helper.LocaleUtils
import ai.meldevio.helper.SettingScreenHelper
import ai.meldevio.my_app.MyApplication
import ai.meldevio.notification.Constants
import ai.meldevio.notification.SharedPrefs
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener , HomeFragment.DrawerController {
    //region Class Members
    lateinit var navController: NavController
    /**
     * Assigned in onCreate from the binding, so the DrawerController methods must not run before
     * onCreate.
     */
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    /**
     * Built in onCreate with rate and email actions; the drawer's rate rows only show it.
     */
    private var rateUsDialog: RateUsDialog? = null
    var lastRequestTime = 0L
    /**
     * Created lazily, so the layout is inflated on the first access, which is setContentView in
     * onCreate.
     */
    internal val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    // menu ↔ destination map
    private val bottomNavMap = mapOf(
        1 to R.id.idHomeFragment,
        2 to R.id.idCameraFragment,
        3 to R.id.idChatFragment,
        4 to R.id.idSettingFragment
    )
    //endregion

    //region Companion Object
    companion object {
        // Companion fields live for the whole process and are shared by every MainActivity
        // instance, so they keep their values when the activity is recreated after a theme or
        // language change.
        var adCounterBottomNav = 0
        var adCounterHome = 0
        var istLanguage = false
        var istCount = 0
        // Set to true only when the splash-ad block finds neither the app-open path nor the
        // splash-interstitial path enabled.
        var showButtonSplash = false
        // Once true, later onCreate passes skip the splash ad and invoke the splash callback at
        // once; a successful purchase also sets it.
        var isSplashInterShown = false
        // While true, the remote-config observer skips fetching the app-open ad.
        var moodChanged = false
        // Holds the last collapsible banner passed back by BannerAdmobClass, so
        // destroyCollapsableBanner can release it.
        var bannerAdView: AdView? = null
    }
    //endregion

    //region lifecycle events
    init {
        // used to apply selected locale
        LocaleUtils.updateConfig(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies night mode from the stored isDark flag on every configuration change, so the
        // app follows the user's choice rather than the system theme.
        if (Preferences.getPrefsInstance().isDark) {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // First access to binding, so inflation happens here.
        setContentView(binding.root)

        //region tht on premium purchase successfully means user in premium
        Constant.isPurCallBack = { show ->
            if (show) {
                // Marks the splash ad as done for the process, so a recreated activity does not
                // try to show one to a user who has just bought premium.
                isSplashInterShown = true
                // The same premium UI is applied again in onResume.
                binding.navigation.premiumSection.setClickable(false)
                binding.navigation.upgradeText.setText(getString(R.string.you_are_premium_user))
                binding.conAdsLayout.gone()
            }
        }
        //endregion

        //region reload collapsible banner when requested
        Constant.isRefAd = { show ->
            if (show && remoteViewModel.getRemoteConfig(this).bannerIndex.value && isInternetAvailable(this) && !Preferences.getPrefsInstance().isPurchased) {
                // Clears the old banner views first, so a refresh replaces the banner instead of
                // stacking a second one in the container.
                binding.bannerAd.removeAllViews()
                showCollapsableBanner()
            }
        }
        //endregion

        getRemoteValues() // used to fetch remote config and to show ads

        //region Initialize navController
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Registering here means every later navigate, including the deep-link and notification
        // ones below, passes through onDestinationChanged.
        navController.addOnDestinationChangedListener(this)
        //endregion

        //region used to handle tap notifications
        // A fresh start clears the flag; a recreate after a dark-mode or language switch keeps it,
        // so the launch intent is not handled twice.
        if (savedInstanceState == null) Constants.isDarkModeSwitchTapped = false
        // Must run after navController is assigned, because a notification launch navigates to the
        // splash destination.
        notification()
        //endregion

        //region initialize RateUsDialog
        rateUsDialog = RateUsDialog(
            this,
            { SettingScreenHelper.rateUs(this) },
            { SettingScreenHelper.sendUsEmail(this) })
        //endregion

        setupBottomNavigation() // used to setup bottom navigation

        //region Initialize DrawerLayout and NavigationView
        drawerLayout = binding.drawerLayout
        navigationView = binding.navigationView
        //endregion

        //region used to handle drawer click events
        binding.navigation.apply {
            // The premium row opens the subscription screen; isPurCallBack and onResume turn its
            // clickability off once the user is premium.
            premiumSection.clickListener {
                startActivity(Intent(this@MainActivity, SubscriptionActivity::class.java))
            }
            homeText.clickListener {
                closeDrawer()
            }
            localizationText.clickListener {
                // Navigates to the languages screen without closing the drawer first.
                navController.navigate(R.id.idLanguagesFragment)
            }
            rateText.clickListener {
                rateUsDialog?.show()
            }
            notificationText.clickListener {
                closeDrawer()
                startActivity(Intent(this@MainActivity, NotificationActivity::class.java))
            }
            shareText.clickListener {
                SettingScreenHelper.shareApp(this@MainActivity)
            }
            feedbackText.clickListener {
                navController.navigate(R.id.idFeedbackFragment)
            }
            privacyText.clickListener {
                SettingScreenHelper.privacyPolicy(this@MainActivity)
            }

            // Each image repeats the action of the text row above it, so any change to a row needs
            // the same change on its twin.
            homeImage.clickListener {
                closeDrawer()
            }
            localizationImage.clickListener {
                navController.navigate(R.id.idLanguagesFragment)
            }
            rateImage.clickListener {
                rateUsDialog?.show()
            }
            notificationTextImage.clickListener {
                closeDrawer()
                startActivity(Intent(this@MainActivity, NotificationActivity::class.java))
            }
            shareImage.clickListener {
                SettingScreenHelper.shareApp(this@MainActivity)
            }
            feedbackImage.clickListener {
                navController.navigate(R.id.idFeedbackFragment)
            }
            privacyImage.clickListener {
                SettingScreenHelper.privacyPolicy(this@MainActivity)
            }
        }
        //endregion

        //region used to handle res deep links
        if (!Constants.isDarkModeSwitchTapped && intent.getBooleanExtra("is_go_index", false)) {
            // The three extras are checked independently; if more than one is true, each navigate
            // runs in this order and the onboarding screen ends up on top. All are skipped on a
            // recreate after a dark-mode or language switch.
            navController.navigate(R.id.idHomeFragment)
        }
        if (!Constants.isDarkModeSwitchTapped && intent.getBooleanExtra("openCam", false)) {
            navController.navigate(R.id.idCameraFragment)
        }
        if (!Constants.isDarkModeSwitchTapped && intent.getBooleanExtra("openOnBoard", false)) {
            navController.navigate(R.id.idOnBoardingFragment)
        }
        //endregion

        //region used to show ads
        if (isInternetAvailable(this) && !Preferences.getPrefsInstance().isPurchased) {
            // isSplashInterShown is process-wide, so only the first MainActivity created in a
            // process tries a splash ad; later creations take the else branch and invoke the
            // splash callback straight away.
            if (!isSplashInterShown){
                isSplashInterShown = true

                // The preference is cleared before loading, so the app-open path is tried only
                // once; later launches fall through to the splash interstitial or the start
                // button.
                if (Preferences.getPrefsInstance().isIstOpenAd) {
                    Preferences.getPrefsInstance().isIstOpenAd = false
                    OpenAppSplashNew.getInstance().loadSplashAppOpen(this) {
                        Log.e("splashAdCall", "onCreate: message else 2" )
                        // Waits 500 ms after the app-open ad has loaded before showing it; the
                        // splash callback fires only after the ad's own completion callback.
                        Handler(Looper.getMainLooper()).postDelayed({
                            OpenAppSplashNew.getInstance().showOpenAd(this){
                                Log.e("splashAdCall", "onCreate: message else 3" )
                                AdsConstraints.onSplashAdCallBack?.invoke()
                            }
                        }, 500)

                    }
                } else if (Preferences.getPrefsInstance().showStartButtonSplash) {
                    // Load and show are chained, so the splash callback runs only after the
                    // interstitial flow reports back.
                    SplashInterstitialAds.instance.loadSplashInterstitialAd(context = this) {
                        SplashInterstitialAds.instance.showSplashInterstitialAd(this) {
                            AdsConstraints.onSplashAdCallBack?.invoke()
                            Log.e("splashAdCall", "onCreate: message else 2" )
                        }
                    }
                } else {
                    // no splash ad is loaded here; the splash shows its start button instead
                    showButtonSplash = true
                }
            }
            else {
                AdsConstraints.onSplashAdCallBack?.invoke()
                Log.e("splashAdCall", "onCreate: message else 1" )
            }
        }
        else {
            // Offline or purchased users get no splash ad, but the splash callback is still
            // invoked after 500 ms, so whatever waits on it can continue.
            Handler(Looper.getMainLooper()).postDelayed({
                AdsConstraints.onSplashAdCallBack?.invoke()
                Log.e("splashAdCall", "onCreate: message else" )
            }, 500)
        }
        //endregion
    }

    override fun onResume() {
        super.onResume()
        // Re-assigned on every resume, so the shared callback always points at the resumed
        // instance's banner.
        destroyCollapsibleCallback = {
            destroyCollapsableBanner()
        }
        Log.e("onResume", "onResume: "+Preferences.getPrefsInstance().isPurchased+ " ")
        // Re-applies the premium UI each time the activity returns to the foreground, whether or
        // not isPurCallBack fired.
        if (Preferences.getPrefsInstance().isPurchased) {
            binding.navigation.premiumSection.setClickable(false)
            binding.navigation.upgradeText.setText(getString(R.string.you_are_premium_user))
            binding.conAdsLayout.gone()
        }
    }
    //endregion

    //region Cmp Components Member Functions
    //region Drawer Controller
    override fun closeDrawer() {
        // Implements HomeFragment.DrawerController; all three drawer methods act on the START-edge
        // drawer.
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun isDrawerOpen(): Boolean = drawerLayout.isDrawerOpen(GravityCompat.START)
    override fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }
    //endregion

    //region bottom navigation and arc bottom navigation setup
    private fun getCurveRadius(screenWidth: Int): Float = when {
        // <=720px width
        screenWidth <= 720 -> 150f

        // 720–1080px width
        screenWidth <= 1080 -> 75f

        // 1080–1440px width
        screenWidth <= 1440 -> 45f

        // 1440–2160px width
        screenWidth <= 2160 -> 35f

        // >2160px width
        else -> 75f
    }


    /**
     * Returns the display width in pixels for the current orientation, which is the input
     * getCurveRadius buckets.
     */
    private fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Registers four curved items with ids 1 to 4, which must match the keys of bottomNavMap. It
     * then wires the text-label clicks and the curved menu's own clicks; both paths bump
     * adCounterHome and ask for an interstitial before navigating.
     */
    private fun setupBottomNavigation() {

        // items
        binding.bottomNavigation.add(
            CurvedBottomNavigation.Model(
                1,
                getString(R.string.home),
                R.drawable.ic_home_icon
            )
        )

        binding.bottomNavigation.add(
            CurvedBottomNavigation.Model(
                2, getString(R.string.scan), R.drawable.ic_scan_icon
            )
        )

        binding.bottomNavigation.add(
            CurvedBottomNavigation.Model(
                3, getString(R.string.chat), R.drawable.ic_chat_icon
            )
        )

        binding.bottomNavigation.add(
            CurvedBottomNavigation.Model(
                4, getString(R.string.setting), R.drawable.setting_icon
            )
        )


        // click listeners
        binding.textViewChat.clickListener {
            // The destination check skips both the counter increment and the ad request when the
            // tab is already current, so tapping the active tab counts nothing.
            binding.textViewChat.let {
                if (navController.currentDestination?.id != R.id.idChatFragment) {
                    // adCounterHome is shared by all four labels and the curved menu, and it is
                    // incremented before the call, so the first tab switch after launch passes 1.
                    adCounterHome++
                    displayTimeBasedOrOddInterstitial(this, remoteViewModel.getRemoteConfig(this).timeBasedAds.value, adCounterHome) {}
                    // Navigation is issued right after the ad request, not from its callback.
                    navController.navigate(R.id.idChatFragment)
                }
            }
        }

        binding.textViewHome.clickListener {
            binding.textViewHome.let {
                if (navController.currentDestination?.id != R.id.idHomeFragment) {
                    adCounterHome++
                    displayTimeBasedOrOddInterstitial(this, remoteViewModel.getRemoteConfig(this).timeBasedAds.value, adCounterHome) {}
                    navController.navigate(R.id.idHomeFragment)
                }
            }
        }

        // Unlike the other labels, the scan label navigates only when the interstitial helper
        // invokes its callback, so the camera opens after the ad flow completes.
        binding.textViewScan.clickListener {
            binding.textViewScan.let {
                if (navController.currentDestination?.id != R.id.idCameraFragment) {
                    adCounterHome++
                    displayTimeBasedOrOddInterstitial(this, remoteViewModel.getRemoteConfig(this).timeBasedAds.value, adCounterHome) {
                        navController.navigate(R.id.idCameraFragment)
                    }
                }
            }
        }

        binding.textViewSetting.clickListener {
            binding.textViewSetting.let {
                if (navController.currentDestination?.id != R.id.idSettingFragment) {
                    adCounterHome++
                    displayTimeBasedOrOddInterstitial(this, remoteViewModel.getRemoteConfig(this).timeBasedAds.value, adCounterHome) {}
                    navController.navigate(R.id.idSettingFragment)
                }
            }
        }

        val screenWidth = getScreenWidth(this)
        // Buckets the width, for example 720 px gives 150f, 1080 px gives 75f, 1440 px gives 45f,
        // 2000 px gives 35f and 2400 px falls to the else case and gives 75f.
        val curveRadius = getCurveRadius(screenWidth)

        logD("screenWidth: $screenWidth")

        logD("curveRadius: $curveRadius")

        // Apply curve radius
        binding.bottomNavigation.setCurveRadius(curveRadius)


       // Curved-menu taps are looked up in bottomNavMap; an id with no entry does nothing, with no
       // counter increment and no ad. This listener does not check the current destination before
       // navigating.
       binding.bottomNavigation.setOnClickMenuListener {model->
            bottomNavMap[model.id]
                ?.let { selectedFragmentId ->
                    adCounterHome++
                    displayTimeBasedOrOddInterstitial(this, remoteViewModel.getRemoteConfig(this).timeBasedAds.value, adCounterHome) {}
                    navController.navigate(selectedFragmentId)
                    model.title
                }
        }
    }
    //endregion

    //region highlight bottom navigation selected item
    private fun highLightHome(){
        // Each highlight function sets all four labels, the active one black and bold and the rest
        // text_color_black_light and normal, so the previous highlight is always cleared.
        binding.textViewHome.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        binding.textViewHome.setTypeface(null, Typeface.BOLD)

        binding.textViewScan.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewScan.setTypeface(null, Typeface.NORMAL)

        binding.textViewChat.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewChat.setTypeface(null, Typeface.NORMAL)

        binding.textViewSetting.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewSetting.setTypeface(null, Typeface.NORMAL)
    }

    private fun highLightChat(){
        binding.textViewChat.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        binding.textViewChat.setTypeface(null, Typeface.BOLD)

        binding.textViewHome.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewHome.setTypeface(null, Typeface.NORMAL)

        binding.textViewScan.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewScan.setTypeface(null, Typeface.NORMAL)

        binding.textViewSetting.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewSetting.setTypeface(null, Typeface.NORMAL)
    }

    private fun highLightScan(){
        binding.textViewScan.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        binding.textViewScan.setTypeface(null, Typeface.BOLD)

        binding.textViewHome.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewHome.setTypeface(null, Typeface.NORMAL)

        binding.textViewChat.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewChat.setTypeface(null, Typeface.NORMAL)

        binding.textViewSetting.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewSetting.setTypeface(null, Typeface.NORMAL)
    }

    private fun highLightSetting(){
        binding.textViewSetting.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        binding.textViewSetting.setTypeface(null, Typeface.BOLD)

        binding.textViewHome.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewHome.setTypeface(null, Typeface.NORMAL)

        binding.textViewScan.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewScan.setTypeface(null, Typeface.NORMAL)

        binding.textViewChat.setTextColor(ContextCompat.getColor(this, R.color.text_color_black_light))
        binding.textViewChat.setTypeface(null, Typeface.NORMAL)
    }

    //endregion

    //region Notification Tap Handling
    private fun notification() {

        // The status is reset to false on every call, so a true value left from an earlier
        // notification tap does not carry over into a normal launch. If getInstance returns null,
        // every write in this method is skipped.
        val sharedPrefs =  SharedPrefs.getInstance(this)
        sharedPrefs?.saveData(Constants.NOTIFICATION_STATUS,false)

        val bundle = intent.extras

        // A launch counts as coming from a notification when either the title or the from extra is
        // present, even if the other is missing.
        if (bundle?.getString(Constants.KEY_TITLE) != null || bundle?.getString(Constants.KEY_FROM) != null) {
            logD("FCM: " + bundle?.getString(Constants.KEY_TITLE))
            logD("FCM: " + bundle?.getString(Constants.KEY_BODY))
            logD("FCM: " + bundle?.getString(Constants.KEY_IMAGE))

            // On a recreate after a dark-mode or language switch the method returns here, so the
            // same notification is not handled twice and the status stays false.
            if(Constants.isDarkModeSwitchTapped){
                return
            }

            loge("Notification Done,  Activity")
            // Sends the user through the splash destination, then marks the status true and stores
            // title, body and image for later display.
            navController.navigate(R.id.idSplashFragment)
            sharedPrefs?.saveData(Constants.NOTIFICATION_STATUS,true)
            // NotificationActivity shows the message stored here.
            sharedPrefs?.saveData(Constants.KEY_TITLE, bundle?.getString(Constants.KEY_TITLE))
            sharedPrefs?.saveData(Constants.KEY_BODY, bundle?.getString(Constants.KEY_BODY))
            sharedPrefs?.saveData(Constants.KEY_IMAGE, bundle?.getString(Constants.KEY_IMAGE))

        }
        else{
            loge("No Notification Main Activity")
        }
    }
    //endregion

    //region used to show collapsable banner and destroy banner ad
    internal fun showCollapsableBanner() {
        // Loads the collapsible banner into bannerAd, with conAdsLayout as its container and
        // topShimmerView as the placeholder; the loaded AdView comes back through the callback.
        BannerAdmobClass.loadCollapsibleBanner(
            this,
            this,
            getString(R.string.banner_home_collapsible),
            binding.conAdsLayout,
            binding.clBannerAd,
            binding.topShimmerView,
            binding.bannerAd,
            false,
            "bottom"
        ) {
            // Stored in the companion, so destroyCollapsableBanner can release it even when called
            // through the shared callback.
            bannerAdView = it
        }
    }

    /**
     * Empties the banner slot, shows the shimmer again so a reload starts from the placeholder,
     * and destroys the stored AdView.
     */
    fun destroyCollapsableBanner() {
        binding.bannerAd.removeAllViews()
        binding.topShimmerView.visibility = View.VISIBLE
        bannerAdView?.destroy()
    }
    //endregion

    //region on destination change listener used to highlight bottom navigation and menu selected items
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Home and camera unlock the drawer, while every other destination locks it closed. The
        // listed detail screens hide the bottom bar and ad container, premium leaves their
        // visibility unchanged, and any unlisted destination highlights the scan label. After the
        // when block, the destination is looked up by value in bottomNavMap and the matching
        // curved item is shown, so the curve follows navigation by any route; destinations not in
        // the map leave it where it was.
        when (destination.id) {
            R.id.idHomeFragment -> {
                loge("check home called")
                highLightHome()
                showBottomNavigation()
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
            R.id.idChatFragment -> {
                loge("check chat called")
                highLightChat()
                showBottomNavigation()
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            R.id.idSettingFragment -> {
                loge("check setting called")
                highLightSetting()
                showBottomNavigation()
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            R.id.idCameraFragment -> {
                highLightScan()
                showBottomNavigation()
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
            R.id.idPremiumFragment -> {
                loge("check premium called")
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            // Besides the drawer lock, hideBottomNavigation also hides the banner container on
            // these screens.
            R.id.idPermissionFragment, R.id.idHistoryFragment, R.id.idFeedbackFragment,  R.id.idVoiceSolutionFragment, R.id.idOnBoardingFragment, R.id.idSplashFragment,R.id.idPdfListViewFragment,R.id.idPdfViewerFragment, R.id.idVoiceSolutionResultFragment, R.id.idResultViewFragment,R.id.idResultDetailViewFragment,R.id.idLanguagesFragment -> {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
               hideBottomNavigation()
            }
            else -> {
                // Unlisted destinations highlight the scan label, the same as the camera screen.
                highLightScan()
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                showBottomNavigation()
                loge(" check else main called")

            }
        }

        // Auto update bottom navigation highlight based on destination
        bottomNavMap.entries
            .find { it.value == destination.id }
            ?.let { (menuId, _) ->
                binding.bottomNavigation.show(menuId)
            }
    }
    //endregion


    fun setStatusBarIconsDark(dark: Boolean) {
        val decor = window.decorView
        // Assigning systemUiVisibility replaces every existing flag: true leaves only the
        // light-status-bar flag, which draws dark icons, and false clears all flags to 0.
        if (dark) decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility = 0
    }

    fun setStatusBarColor(color: Int) {
        // The translucent flag must be cleared and the bar-backgrounds flag added, or the
        // statusBarColor assignment has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    //region hide bottom navigation and constraint navigation bottom
    fun hideBottomNavigation() {
        binding.bottomNavigation.visibility = View.GONE
        binding.constraintBottomText.visibility = View.GONE
        // The banner container is hidden together with the bar, so no ad sits at the bottom of
        // full-screen destinations.
        binding.conAdsLayout.visibility = View.GONE
    }
    //endregion

    //region show bottom navigation and constraint navigation bottom
    fun showBottomNavigation() {
        binding.bottomNavigation.visibility = View.VISIBLE
        binding.constraintBottomText.visibility = View.VISIBLE
        // The banner container is shown again only when the bannerIndex flag is on, the device is
        // online and the user has not purchased; otherwise its visibility is left as it was.
        if (remoteViewModel.getRemoteConfig(this).bannerIndex.value && isInternetAvailable(this) && !Preferences.getPrefsInstance().isPurchased) {
            binding.conAdsLayout.visibility = View.VISIBLE
        }
    }
    //endregion

    //endregion

    //region Remote Controller
    private val remoteViewModel by viewModel<RemoteViewModel>()
    /**
     * Starts the remote-config fetch and observes the result. The observer runs on every emission
     * while the activity is started, so each emission repeats the ad loads below; it does not use
     * navController, which is why onCreate can call this before assigning it.
     */
    private fun getRemoteValues() {
        Log.e("appOpenSplash", " called  fukk method  ")

        remoteViewModel.getRemoteConfigSplash(this)
        remoteViewModel.remoteConfig.observe(this) { remoteParams->
            AdsConstraints.nativeAdColor = remoteParams.nativeAdColor.color
            // The app-open fetch is skipped while moodChanged is true, as well as when the device
            // is offline or the user has purchased.
            if (remoteParams.appOpen.value && isInternetAvailable(this) && !Preferences.getPrefsInstance().isPurchased && !moodChanged) {
                MyApplication.appOpen?.fetchAd()
            }
            if (remoteParams.mainInterstitial.value && isInternetAvailable(this) && !Preferences.getPrefsInstance().isPurchased
            ) {
                // The remote time value is passed to the interstitial loader together with the
                // context.
                AdsManager.instance.loadInterstitialAd(context = this, time = remoteParams.timeBasedAds.time)
            }
            if (remoteParams.interstitialSplash.value && isInternetAvailable(this) && !Preferences.getPrefsInstance().isPurchased) {
                Log.e("tagSp", "show splash inter  ")
                // Preloads the splash interstitial with an empty callback; it is not shown here.
                SplashInterstitialAds.instance.loadSplashInterstitialAd(context = this) {}
            }


            // This check has no connectivity condition, so the banner load is attempted even when
            // offline.
            if (remoteParams.bannerIndex.value && !Preferences.getPrefsInstance().isPurchased) {
                showCollapsableBanner()
                // Other code can invoke this callback to reload the banner; it resets to the
                // shimmer placeholder first and rechecks the flag, connectivity and purchase state
                // at the time of the call.
                onResumeLoadCollapsibleCallback = {
                    if (remoteParams.bannerIndex.value && isInternetAvailable(this) && !Preferences.getPrefsInstance().isPurchased) {
                        binding.bannerAd.removeAllViews()
                        binding.topShimmerView.visibility = View.VISIBLE
                        showCollapsableBanner()
                    }
                }

            } else {
                // The container is hidden whenever the banner flag is off or the user has
                // purchased.
                binding.conAdsLayout.gone()
            }
        }
    }
    //endregion
}
