/*
 * Walks MainActivity under Robolectric through the first-run chain and the settings, feedback,
 * rating and push-notification flows, checking destinations, stored preferences and the intents
 * the app starts. Taps go through tap(), which backdates mLastClickTime so the app's click
 * debounce lets each tap through without moving the clock. Started intents are popped from the
 * shadow's queue and checked there instead of being run, except where a test builds the next
 * activity from one. Picking a language recreates the activity, so those tests keep the
 * ActivityController and call ctl.get() again instead of holding one instance. resetStatics puts
 * back the statics the tests change.
 */
package ai.meldevio

import ai.meldevio.activity.MainActivity
import ai.meldevio.activity.NotificationActivity
import ai.meldevio.activity.SubscriptionActivity
import ai.meldevio.db.database.AppDatabase
import ai.meldevio.db.entity.ChatEntity
import ai.meldevio.extensions.getMyAppPreferences
import ai.meldevio.extensions.mLastClickTime
import ai.meldevio.helper.LocaleUtils
import ai.meldevio.helper.TinyDBLang
import ai.meldevio.notification.Constants
import ai.meldevio.notification.MyFirebaseMessagingService
import ai.meldevio.permissions.permissionsAll
import ai.meldevio.utils.Preferences
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Configuration
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.willy.ratingbar.ScaleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 2, 6-10: first run, language, settings, feedback, rate us, push notification. */
class FirstRunTest : AppTest() {

    @After
    fun resetStatics() {
        // These static flags and MainActivity.moodChanged are reset after each test, so the next
        // test's launch does not start from state left by an earlier one.
        Constants.isDarkModeSwitchTapped = false
        Constants.isOPenNotiFromSplash = false
        Constants.isOPenPreFromSplash = false
        MainActivity.moodChanged = false
        mLastClickTime = 0
        // The language and dark-mode tests change the locale and the default night mode for the
        // whole process, and both are undone here.
        LocaleUtils.setLocale(null)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // SharedPrefs keeps the first test's preferences file in a static.
        ai.meldevio.notification.SharedPrefs::class.java.getDeclaredField("yourPreference")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The controller is
     * returned because a recreate swaps the activity it holds.
     */
    private fun launch(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }

    /** Taps as a user does, more than the app's 500 ms click debounce after the last tap. */
    private fun Activity.tap(id: Int) {
        // The debounce compares against elapsedRealtime, so backdating the last click by 500 ms
        // lets this tap through without advancing the clock.
        mLastClickTime = SystemClock.elapsedRealtime() - 500
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Same as above for dialogs, since Dialog is not an Activity and needs its own overload.
     */
    private fun Dialog.tap(id: Int) {
        mLastClickTime = SystemClock.elapsedRealtime() - 500
        findViewById<View>(id).performClick()
        idle()
    }

    private fun MainActivity.pickLanguage(position: Int) {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        val exactly = View.MeasureSpec.EXACTLY
        // The list is measured and laid out by hand at 1000 by 4000 pixels, so rows down to the
        // picked position get view holders. Without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, exactly), View.MeasureSpec.makeMeasureSpec(4000, exactly))
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Pops the next intent the activity started, so each call reads a newer one.
     */
    private fun Activity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun firstRunChainComesBackToSplashAndMovesOn() {
        val ctl = launch()
        val first = ctl.get()
        // Done with no language chosen only shows a toast.
        first.tap(R.id.doneButton)
        assertEquals(app.getString(R.string.select_language), toast())

        // Position 3 is Dutch, as the nl and Dutch checks below show.
        first.pickLanguage(3)
        first.tap(R.id.doneButton)
        // Applying the language recreates the activity, so the controller now holds a new
        // instance.
        val main = ctl.get()
        assertNotSame(first, main)
        assertEquals("nl", main.resources.configuration.locales[0].language)
        // The choice is stored in two places: the code under My_Lang in TinyDBLang, and the name
        // in Preferences.
        assertEquals("nl", TinyDBLang(app).getValue("My_Lang", ""))
        assertEquals("Dutch", Preferences.prefsInstance.localeName)
        assertEquals(R.id.idOnBoardingFragment, main.destination)

        // Three Next taps finish onboarding, set isFirstTime (the flag that returningUser() sets
        // directly) and open the permission screen.
        repeat(3) { main.tap(R.id.nextButton) }
        assertTrue(app.getMyAppPreferences().getBoolean("isFirstTime", false))
        assertEquals(R.id.idPermissionFragment, main.destination)

        // All permissions are granted first, so the allow button moves on to splash without a
        // system prompt.
        shadowOf(app).grantPermissions(*permissionsAll)
        main.tap(R.id.btnAllowPer)
        assertEquals(R.id.idSplashFragment, main.destination)
        main.tap(R.id.getStarted)
        assertEquals(R.id.idPremiumFragment, main.destination)
    }

    @Test
    fun settingsChangesLanguageAndComesHome() {
        returningUser()
        val ctl = launch()
        ctl.get().tap(R.id.textViewSetting)
        assertEquals(R.id.idSettingFragment, ctl.get().destination)
        ctl.get().tap(R.id.conLocal)
        assertEquals(R.id.idLanguagesFragment, ctl.get().destination)

        // Position 9 is Korean. Done applies it and goes to Home, not back to Settings.
        ctl.get().pickLanguage(9)
        ctl.get().tap(R.id.doneButton)
        assertEquals("ko", ctl.get().resources.configuration.locales[0].language)
        assertEquals("Korean", Preferences.prefsInstance.localeName)
        assertEquals(R.id.idHomeFragment, ctl.get().destination)
        // The Home tab label now comes from the Korean resources.
        assertEquals("홈", ctl.get().findViewById<TextView>(R.id.textViewHome).text.toString())
    }

    @Test
    fun darkModeSwitchStoresAppliesAndStaysOnSettings() {
        returningUser()
        // Launched as NotificationActivity's back does: the recreate must not go Home again.
        val ctl = launch(Intent(app, MainActivity::class.java).putExtra("is_go_index", true))
        ctl.get().tap(R.id.textViewSetting)
        // The switch stores isDark, sets the default night mode and recreates the activity with
        // night resources.
        ctl.get().tap(R.id.switchDark)

        assertTrue(Preferences.prefsInstance.isDark)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The night bits of uiMode show that the configuration itself changed, not only the stored
        // flag.
        val uiMode = ctl.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        assertEquals(Configuration.UI_MODE_NIGHT_YES, uiMode)
        assertEquals(R.id.idSettingFragment, ctl.get().destination)
    }

    @Test
    fun settingsRowsOpenTheirScreensAndBackGoesHome() {
        returningUser()
        val main = startMain()
        main.tap(R.id.textViewSetting)
        // The cancel-subscription row is hidden for this user.
        assertEquals(View.GONE, main.findViewById<View>(R.id.conCancelSub).visibility)
        main.tap(R.id.conPrivacyP)
        // Each row starts its own intent: the privacy URL taken from resources, a share chooser,
        // and SubscriptionActivity.
        assertEquals(app.getString(R.string.privacy_policy_url), main.nextStarted().dataString)
        main.tap(R.id.conShare)
        assertEquals(Intent.ACTION_CHOOSER, main.nextStarted().action)
        main.tap(R.id.conSettingTop)
        assertEquals(SubscriptionActivity::class.java.name, main.nextStarted().component!!.className)

        main.tap(R.id.conHistory)
        assertEquals(R.id.idHistoryFragment, main.destination)
        main.tap(R.id.backPressButton)
        // Two backs, first the screen's button and then the system one, end on Home.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.idHomeFragment, main.destination)
    }

    @Test
    fun clearHistoryEmptiesTheChatTable() {
        returningUser()
        val main = startMain()
        val dao = AppDatabase.getDatabase(app).chatDAO()
        // The row is written before Settings opens, so the clear has something to remove.
        dao.insertChat(ChatEntity(message = "2+2?", response = "4"))
        main.tap(R.id.textViewSetting)
        main.tap(R.id.conClearHistory)
        // Clearing asks for confirmation first, and only the dialog's done button empties the
        // table.
        ShadowDialog.getLatestDialog().tap(R.id.doneButton)
        assertEquals(0, dao.getChatList().size)
    }

    @Test
    fun feedbackMailsStarsAndTextAndRefusesEmptyInput() {
        returningUser()
        val main = startMain()
        main.tap(R.id.feedbackText)
        assertEquals(R.id.idFeedbackFragment, main.destination)

        // Submit checks in order: stars first, then text.
        main.tap(R.id.submit)
        assertEquals(app.getString(R.string.please_select_star_first), toast())
        main.findViewById<ScaleRatingBar>(R.id.ratingbar).rating = 4f
        main.tap(R.id.submit)
        assertEquals(app.getString(R.string.please_write_any_message), toast())

        main.findViewById<EditText>(R.id.editText).setText("Clear steps")
        main.tap(R.id.submit)
        val mail = main.nextStarted()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The float rating prints as 4.0 in the mail body, followed by a blank line and the text.
        assertEquals("Stars: 4.0\n\nFeedback: Clear steps", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateUsSendsHighStarsToStoreAndLowStarsToMail() {
        returningUser()
        val main = startMain()
        main.tap(R.id.rateText)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.tap(R.id.doneButton)
        assertEquals(app.getString(R.string.please_select_star_first), toast())

        sheet.findViewById<ScaleRatingBar>(R.id.ratingbar).rating = 5f
        sheet.tap(R.id.doneButton)
        // Five stars open the store page for the app's package through the market scheme.
        assertEquals("market://details?id=ai.meldevio", main.nextStarted().dataString)

        main.tap(R.id.rateText)
        // After the row is tapped again, the low rating is set on the same sheet object.
        sheet.findViewById<ScaleRatingBar>(R.id.ratingbar).rating = 2f
        sheet.tap(R.id.doneButton)
        // Two stars send the user to mail instead of the store.
        assertEquals(Intent.ACTION_SENDTO, main.nextStarted().action)
    }

    @Test
    fun pushMessageTapEndsOnNotificationScreenAndBackGoesHome() {
        returningUser()
        for (message in listOf(Intent().putExtra("title", "Old tip").putExtra("body", "Read it"),
                Intent().putExtra("title", "New formula").putExtra("body", "Area = pi r^2"))) {
            // Each message reaches the service as intent extras through startCommand.
            Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        }
        // single() requires exactly one notification after two messages, so the second has
        // replaced the first.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

        // The notification's saved intent launches MainActivity, which starts
        // NotificationActivity. The next line builds that activity from the started intent.
        val main = launch(shadowOf(posted.contentIntent).savedIntent).get()
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, main.nextStarted()).setup().get()
        assertEquals("New formula", screen.binding.textViewTitle.text.toString())
        assertEquals("Area = pi r^2", screen.binding.textViewDetail.text.toString())

        screen.tap(R.id.copyButton)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertTrue(clip.contains("Area = pi r^2"))
        // The message has no image: the texts are shared alone.
        screen.tap(R.id.shareButton)
        // The share intent is a chooser, and its inner intent under EXTRA_INTENT carries the
        // subject and text.
        val shared = screen.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("New formula", shared.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Area = pi r^2"))

        screen.tap(R.id.backPressButton)
        // Back starts MainActivity again, and that launch lands on Home.
        assertEquals(R.id.idHomeFragment, launch(screen.nextStarted()).get().destination)
    }

    @Test
    fun payloadBroadcastIsShownByTheDrawerRow() {
        returningUser()
        // The sender permission is granted before the RECEIVE broadcast goes to the app's own
        // package.
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND")
        app.sendBroadcast(
            Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
                .putExtra("title", "Exam tips").putExtra("body", "Sleep well")
        )
        // idle runs the broadcast's receivers before MainActivity starts.
        idle()
        val main = startMain()
        // The drawer's notification row opens NotificationActivity with the broadcast's title and
        // body.
        main.tap(R.id.notificationText)
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, main.nextStarted()).setup().get()
        assertEquals("Exam tips", screen.binding.textViewTitle.text.toString())
        assertEquals("Sleep well", screen.binding.textViewDetail.text.toString())
    }
}
