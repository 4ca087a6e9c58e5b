/*
 * Exercises the chat, history and voice-question screens of MainActivity under Robolectric, with
 * home() starting a local server and putting a returning, online user straight onto Home. The
 * private helpers build on each other: chat() and record() move to a screen, send() and ask()
 * submit a question, and row() and shown() read the list and the HTML last loaded into an
 * AnswerViewChat. Every tap goes through click(), which first moves the main looper's clock past
 * the 500 ms debounce. Replies come back on the server's thread, so checks on them poll with
 * waitFor instead of calling idle once.
 */
package ai.meldevio

import ai.meldevio.activity.MainActivity
import ai.meldevio.activity.SubscriptionActivity
import ai.meldevio.api.RetrofitClientHttps
import ai.meldevio.db.database.AppDatabase
import ai.meldevio.db.entity.ChatEntity
import ai.meldevio.dialog.ErrorDialog
import ai.meldevio.extensions.mLastClickTime
import ai.meldevio.utils.AnswerViewChat
import ai.meldevio.utils.Preferences
import ai.meldevio.utils.Recorder
import android.Manifest
import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

class ChatTest : AppTest() {
    /**
     * Recorder keeps its state in statics (isPaused is read below with get(null)), so a recording
     * left running by record() is ended here before the next test.
     */
    @After
    fun tearDown() {
        Recorder.stopRecordingWithoutInterface()
        // mLastClickTime is a top-level value shared by every test, and zeroing it stops a click
        // time from this test from landing inside the next test's debounce window.
        mLastClickTime = 0
    }

    /**
     * Advances the paused main looper's clock by ms and runs whatever falls due, so postDelayed
     * work such as the recording timer fires. The default step is 100 ms.
     */
    private fun tick(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A returning user past the splash and premium screens, on Home, online, with the server up. */
    private fun home(): MainActivity {
        returningUser(); online(); startServer()
        // Ten seconds of looper time let delayed work from launch finish. go then navigates
        // directly, so Home is reached without tapping through splash or premium.
        return startMain().also { tick(10_000); it.go(R.id.idHomeFragment) }
    }

    /**
     * Returns the same activity after tapping the chat tab, so calls chain as
     * home().chat().send(...).
     */
    private fun MainActivity.chat() = also { it.binding.textViewChat.click() }

    /** Clicks as a user does: the app's clickListener drops clicks within 500 ms of the last one. */
    private fun View.click() {
        // Each click costs 700 ms of looper time: 600 ms before it, so more than 500 ms separate
        // it from the last click, and 100 ms after it, so the work it posts runs.
        tick(600); performClick(); tick()
    }

    /**
     * The nav host's primaryNavigationFragment is the screen on show. Searching its view keeps ids
     * used by more than one screen, such as recyclerView on Home and Chat, pointing at the current
     * one.
     */
    private val MainActivity.screen: View
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun <V : View> MainActivity.view(id: Int): V = screen.findViewById(id)

    private fun MainActivity.row(i: Int): View {
        // The tick lets the RecyclerView lay out newly added items.
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, and the
        // !! then fails.
        tick()
        return view<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * An empty string means nothing has been loaded yet, which is the state the waitFor loops poll
     * on.
     */
    private fun AnswerViewChat.shown() = shadowOf(this).lastLoadDataWithBaseURL?.data ?: ""

    /**
     * A getter, so every read queries the chat table again instead of reusing an earlier list.
     */
    private val rows get() = AppDatabase.getDatabase(app).chatDAO().getChatList()

    private fun MainActivity.send(text: String) {
        view<EditText>(R.id.editText).setText(text)
        view<View>(R.id.sendButton).click()
    }

    private fun MainActivity.ask(text: String): View {
        send(text)
        // A row is stored only once the reply has arrived (the failed-reply test finds none), so
        // this wait comes before the answer view is polled.
        waitFor { rows.isNotEmpty() }
        // Returns row 0 once its answer view has content, so callers can tap that reply's own
        // buttons.
        return row(0).also { r -> waitFor { r.findViewById<AnswerViewChat>(R.id.textViewAiResponse).shown().isNotEmpty() } }
    }

    @Test
    fun chatTabOpensTheChat() {
        assertEquals(R.id.idChatFragment, home().chat().destination)
    }

    @Test
    fun aMessageGetsTheServersReplyAndIsStored() {
        val main = home().chat()
        main.send("what is 2 + 3 * 4")
        // The question shows at once, its reply still pending.
        assertEquals("what is 2 + 3 * 4", main.row(0).findViewById<TextView>(R.id.textViewUser).text.toString())
        // The field is cleared as soon as the message is sent.
        assertEquals("", main.view<EditText>(R.id.editText).text.toString())
        waitFor { rows.isNotEmpty() }
        val reply = main.row(0).findViewById<AnswerViewChat>(R.id.textViewAiResponse)
        waitFor { reply.shown().isNotEmpty() }
        // With multiplication first, 2 + 3 * 4 is 2 + 12 = 14. The shown reply must carry both the
        // working text and that result.
        assertTrue(reply.shown(), reply.shown().contains("Working it out") && reply.shown().contains("14"))
        assertEquals(listOf("what is 2 + 3 * 4"), rows.map { it.message })
        // The stored response keeps the reply's boxed{14} markup, while the view check above looks
        // only for the number.
        assertTrue(rows[0].response!!.contains("boxed{14}"))
    }

    @Test
    fun aBlankMessageToastsAndSendsNothing() {
        val main = home().chat()
        // Three spaces count as blank: the toast appears, and neither the list nor the table gets
        // a row.
        main.send("   ")
        tick(1000)
        assertEquals(app.getString(R.string.please_write_any_message), ShadowToast.getTextOfLatestToast())
        assertEquals(0, main.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertTrue(rows.isEmpty())
    }

    @Test
    fun offlineSendShowsTheNoInternetText() {
        val main = home().chat()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A capabilities object with nothing added replaces the internet capability that online()
        // set, so the app's connectivity check now fails.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        main.send("2 + 2")
        // Read right after send without waiting: the offline check and its toast happen during the
        // click itself.
        assertEquals(app.getString(R.string.noInternet), ShadowToast.getTextOfLatestToast())
        assertEquals(0, main.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun aFailedReplyToastsAndDropsTheQuestion() {
        val main = home().chat()
        RetrofitClientHttps.baseUrl = "http://127.0.0.1:1/" // nothing listens there
        main.send("2 + 2")
        // Polls for the try_again toast, because the connection failure is reported from another
        // thread.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.try_again) }
        // The question row shown on send is removed again, which leaves the adapter at 0.
        assertEquals(0, main.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertTrue(rows.isEmpty())
    }

    @Test
    fun dictationPutsTheRecognisedWordsInTheField() {
        // Granted before the tap so the mic starts listening without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = home().chat()
        main.view<View>(R.id.micButton).click()
        assertEquals("Listening...", main.view<EditText>(R.id.editText).text.toString())
        // Delivers a recognition result to the most recently created SpeechRecognizer, as if the
        // engine had heard the words.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("what is six times seven"))
        })
        assertEquals("what is six times seven", main.view<EditText>(R.id.editText).text.toString())
        assertTrue(main.view<View>(R.id.sendButton).isEnabled)
    }

    @Test
    fun speakOnAReplySpeaksItsText() {
        val main = home().chat()
        main.ask("7 * 6").findViewById<View>(R.id.speakButton).click()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The stored response is spoken exactly as stored. QUEUE_FLUSH means it replaces anything
        // still queued instead of following it.
        assertEquals(rows[0].response, tts.lastSpokenText)
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.queueMode)
    }

    @Test
    fun copyOnAReplyGivesItsPlainTextWithTheSymbols() {
        val main = home().chat()
        main.ask("7 * 6").findViewById<View>(R.id.copyButton).click()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // The clip is polled for instead of being read straight after the tap.
        waitFor { clipboard.primaryClip != null }
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.contains("Working it out: 7 \u00D7 6 = 42, so the answer is 42."))
    }

    @Test
    fun historyListsTheStoredPairsOrItsEmptyText() {
        val main = home()
        // textViewSetting opens Settings, and its conHistory row opens History.
        main.binding.textViewSetting.click()
        main.view<View>(R.id.conHistory).click()
        assertEquals(R.id.idHistoryFragment, main.destination)
        // With an empty chat table, the empty-state text is visible.
        assertEquals(View.VISIBLE, main.view<View>(R.id.textView).visibility)
        main.view<View>(R.id.backPressButton).click()
        // Inserted straight through the DAO while History is closed, so reopening History must
        // load the row from the database.
        AppDatabase.getDatabase(app).chatDAO().insertChat(ChatEntity(message = "1 + 1", response = "It is \$2\$."))
        main.view<View>(R.id.conHistory).click()
        // The list fills only after the database read, so the item count is polled for.
        waitFor { main.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        assertEquals(View.GONE, main.view<View>(R.id.textView).visibility)
        val row = main.row(0)
        assertEquals("1 + 1", row.findViewById<TextView>(R.id.textViewUser).text.toString())
        row.findViewById<View>(R.id.speakButton).click()
        // Speech uses the stored response as it is, dollar signs included.
        assertEquals("It is \$2\$.", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    /** Home's item 4, the mic (RECORD_AUDIO granted), two seconds of recording. */
    private fun MainActivity.record() = also {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Scrolling to item 4 and ticking gives it a bound view holder before its view is clicked.
        view<RecyclerView>(R.id.recyclerView).also { it.scrollToPosition(4); tick() }.findViewHolderForAdapterPosition(4)!!.itemView.click()
        assertEquals(R.id.idVoiceSolutionFragment, destination)
        // Tapping the animation starts recording. With the 100 ms after the click, tick(1950)
        // leaves about 2050 ms recorded.
        view<View>(R.id.lottieAnimationView).click()
        tick(1950)
    }

    @Test
    fun aRecordedQuestionReachesTheVoiceResult() {
        val main = home().record()
        // About 2050 ms recorded with one-second updates means the last update shows 00:02.
        assertEquals("00:02", main.view<TextView>(R.id.timerView).text.toString())
        main.saveQuestion()
        val question = main.view<AnswerViewChat>(R.id.questionView)
        val answer = main.view<AnswerViewChat>(R.id.answerView)
        waitFor { question.shown().isNotEmpty() && answer.shown().isNotEmpty() }
        // The 6 bytes of "#!AMR\n" plus 1000 zero bytes make the 1006 bytes that the question text
        // reports.
        assertTrue(question.shown(), question.shown().contains("1006 bytes in AMR"))
        assertTrue(answer.shown(), answer.shown().contains("0.7"))
        // The counter starts at 1 for a new user (the last test sets 3 for two earlier questions),
        // so one question leaves it at 2.
        assertEquals(2, Preferences.prefsInstance.proCounterMoodAudio)
    }

    /**
     * Reads Recorder's private static isPaused through reflection. get(null) works because the
     * field is static.
     */
    private val recorderPaused get() = Recorder::class.java.getDeclaredField("isPaused").apply { isAccessible = true }.get(null)

    @Test
    fun pausePausesTheRecorderAndTimerAndResumeGoesOn() {
        val main = home().record()
        // The 600 ms before this click takes the recording to about 2650 ms when it pauses, while
        // the text still shows the 2000 ms update.
        main.view<View>(R.id.playButton).click()
        assertEquals(app.getString(R.string.voice_is_paused), main.view<TextView>(R.id.voiceRecordingText).text.toString())
        assertEquals(true, recorderPaused)
        // Three paused seconds change nothing: no update is posted, and the timer stays at 00:02.
        tick(3000)
        assertEquals("00:02", main.view<TextView>(R.id.timerView).text.toString())
        main.view<View>(R.id.playButton).click()
        assertEquals(false, recorderPaused)
        // Resuming from about 2650 ms, the 100 ms after the click plus this 1000 ms pass one
        // update at about 3650 ms, shown as 00:03.
        tick(1000)
        assertEquals("00:03", main.view<TextView>(R.id.timerView).text.toString())
    }

    /** Saves the recording the test wrote in the recorder's place, and waits for the voice result. */
    private fun MainActivity.saveQuestion() {
        // MediaRecorder writes nothing under Robolectric: the test writes what it would have.
        File(app.getExternalFilesDir(null), "audio.wav").writeBytes("#!AMR\n".toByteArray() + ByteArray(1000))
        // Tapping save sends the file, and the wait ends once the result screen is the
        // destination.
        view<View>(R.id.saveButton).click()
        waitFor { destination == R.id.idVoiceSolutionResultFragment }
    }

    @Test
    fun aFailedVoiceRequestShowsItsError() {
        val main = home().record()
        RetrofitClientHttps.baseUrl = "http://127.0.0.1:1/" // nothing listens there
        File(app.getExternalFilesDir(null), "audio.wav").writeBytes("#!AMR\n".toByteArray() + ByteArray(1000))
        main.view<View>(R.id.saveButton).click()
        // The failure arrives from the network thread, so the test polls until the latest dialog
        // is an ErrorDialog.
        waitFor { ShadowDialog.getLatestDialog() is ErrorDialog }
        val detail = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textViewDetail).text.toString()
        assertTrue(detail, detail.startsWith("onFailure:"))
    }

    @Test
    fun theFourthQuestionOpensTheSubscriptionScreen() {
        Preferences.prefsInstance.proCounterMoodAudio = 3 // two questions asked before
        val main = home().record()
        // Saving this question takes the counter from 3 to 4.
        main.saveQuestion()
        main.view<View>(R.id.backPressButton).click()
        assertEquals(R.id.idVoiceSolutionFragment, main.destination)
        // Back on the recording screen, the remaining-count text has turned into the purchase
        // prompt.
        assertEquals(app.getString(R.string.purchase_for_use_new), main.view<TextView>(R.id.tvContRemain).text.toString())
        main.view<View>(R.id.lottieAnimationView).click()
        // Tapping the animation now starts SubscriptionActivity instead of recording.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
