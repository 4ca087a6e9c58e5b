/*
 * Robolectric tests that drive MainActivity through scanning and solving: camera or gallery
 * picture, cropper, the server's answer, the explanation with speech and copy, saving as PDF, and
 * the PDF list's rename, delete and share. start() prepares a returning online user, a running
 * server, camera permission and disabled animations before launching the activity. reset() puts
 * back the static subject, ad counter, media player and FileProvider cache afterwards. Views are
 * looked up inside the current destination's fragment, dialogs through the latest shown dialog,
 * and taps first advance the looper a second so the click debounce lets them through.
 */
package ai.meldevio

import ai.meldevio.activity.MainActivity
import ai.meldevio.ads.AdsManager
import ai.meldevio.api.RetrofitClientHttps
import ai.meldevio.dialog.ErrorDialog
import ai.meldevio.extensions.mLastClickTime
import ai.meldevio.permissions.permissionsCamera
import ai.meldevio.utils.Constant
import ai.meldevio.utils.MediaPlayerUtils
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.canhub.cropper.CropImageView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.File
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Jobs 11-17: scan or pick, crop, solve on the stand-in server, read, save as PDF, list, view. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real Bitmap/JPEG coding: the server decodes the upload
class ScanTest : AppTest() {
    /**
     * Launched afresh in start() for every test.
     */
    private lateinit var main: MainActivity
    /**
     * The fragment of the current navigation destination, taken as the nav host's primary
     * navigation fragment; throws if there is none.
     */
    private val MainActivity.fragment: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
    /**
     * The folder the tests expect saved PDFs in: the app's external files folder plus
     * Constant.pdfFolderName.
     */
    private val pdfDir get() = File(app.getExternalFilesDir(null), Constant.pdfFolderName)

    /**
     * Searches only the current fragment's view, so activity views such as the bottom tabs are
     * found with main.findViewById instead.
     */
    private fun <T : View> find(id: Int): T = main.fragment.requireView().findViewById(id)
    /**
     * Searches the most recently shown dialog, even one already dismissed; fails when no dialog
     * was shown.
     */
    private fun <T : View> inDialog(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    /** Clicks as a user does: clickListener drops a click within 500 ms of the last one. */
    private fun tap(v: View) {
        // Advancing a second of looper time takes this click past the 500 ms window after the last
        // one.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        idle()
    }

    private fun html(id: Int): String {
        val view = find<WebView>(id)
        // The shadow records only the latest loadDataWithBaseURL call, so this waits for a load
        // and returns the last HTML loaded.
        waitFor { shadowOf(view).lastLoadDataWithBaseURL != null }
        return shadowOf(view).lastLoadDataWithBaseURL.data
    }

    @Before
    fun start() {
        // mLastClickTime is a top-level variable that outlives each test; zero lets the first tap
        // through once tap has idled a second.
        mLastClickTime = 0
        // Animations off, as for UI tests on a device: each frame advances Robolectric's clock, so a
        // looping Lottie would keep idle() from ever finishing.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // CanHub asks EGL for the GPU's largest texture; the JVM has no EGL (javax.microedition comes
        // from the plain class path, beyond Robolectric's shadows), so give it the 2048 px it falls
        // back to on a device whose EGL query fails.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize")
            .apply { isAccessible = true }.setInt(null, 2048)
        // These all run before startMain, so the activity starts with the user state, network,
        // server and camera permission already in place.
        returningUser()
        online()
        startServer()
        shadowOf(app).grantPermissions(*permissionsCamera)
        main = startMain()
    }

    @After
    fun reset() {
        // Static state that outlives the activity: the subject, the home ad counter and the media
        // player would otherwise carry into the next test.
        Constant.subjectName = "math"
        MainActivity.adCounterHome = 0
        MediaPlayerUtils.stopMedia()
        // Each test gets new app folders, but FileProvider keeps each authority's folders for good.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as HashMap<*, *>).clear()
    }

    /** Camera's shutter → cropper, then crop and upload; returns once the cropper has sent the picture. */
    private fun shootAndCrop() {
        // On the camera screen this id is the shutter; on the cropper the same id crops and sends.
        tap(find(R.id.takePictureBg))
        assertEquals(R.id.idCropperFragment, main.destination)
        val cropView = find<CropImageView>(R.id.cropView)
        // Waits until the cropper has loaded the shot, so the second tap crops a loaded picture.
        waitFor { cropView.imageUri != null }
        tap(find(R.id.takePictureBg))
    }

    @Test
    fun scanTabOpensTheCameraOnlyAfterTheInterstitialCallsBack() {
        main.go(R.id.idHomeFragment)
        // An ad whose show does nothing and which keeps the callback the app registers, so the
        // test decides when it ends.
        val ad = object : InterstitialAd() {
            var callback: FullScreenContentCallback? = null
            override fun getFullScreenContentCallback() = callback
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
                this.callback = callback
            }
            override fun show(activity: Activity) {}
        }
        // Written by reflection into AdsManager's private interstitialAd field, so the app finds
        // this ad ready.
        AdsManager::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }
            .set(AdsManager.instance, ad)
        tap(main.findViewById(R.id.textViewScan))
        // While the ad is up, the Scan tab must not navigate yet.
        assertEquals(R.id.idHomeFragment, main.destination)
        // Dismissing by hand fires the callback the app set; idling then lets the navigation run.
        ad.callback!!.onAdDismissedFullScreenContent()
        idle()
        assertEquals(R.id.idCameraFragment, main.destination)
    }

    @Test
    fun shutterCropsAndShowsTheServersAnswerForThePicture() {
        main.go(R.id.idCameraFragment)
        find<ViewPager2>(R.id.viewPager).currentItem = 2 // physics
        shootAndCrop()
        waitFor { main.destination == R.id.idResultViewFragment }
        // The cropper's output in the cache folder's crop subfolder, named Constant.fileName; the
        // question image must match it pixel for pixel.
        val saved = BitmapFactory.decodeFile(File(app.cacheDir, "crop/" + Constant.fileName).path)
        assertTrue(find<ImageView>(R.id.questionImageView).drawable.let { it is BitmapDrawable && it.bitmap.sameAs(saved) })
        val args = main.fragment.requireArguments()
        val solution = args.getString("solution")!!
        // The expected solution names the upload's size in LaTeX: for a 300 × 200 crop it must
        // contain JPEG image of $300 \times 200$.
        assertTrue(solution, solution.contains("JPEG image of \$${saved.width} \\times ${saved.height}\$"))
        // The new-detail HTML must show the physics tab chosen above and English as the requested
        // language.
        assertTrue(html(R.id.textViewDetailNew).contains("Subject: physics. Requested language: English "))
        // The answer carries a number such as 0.1234; the detail view must show the same
        // four-decimal figure.
        val ratio = Regex("0\\.\\d{4}").find(args.getString("answer")!!)!!.value
        assertTrue(html(R.id.textViewDetail).contains(ratio))
    }

    @Test
    fun galleryPickOfAPictureOpensItInTheCropper() {
        Constant.subjectName = "chemistry"
        main.go(R.id.idCameraFragment)
        // With the subject set to chemistry before navigation, the pager must open on page 1.
        assertEquals(1, find<ViewPager2>(R.id.viewPager).currentItem)
        val picture = File(app.cacheDir, "picked.png")
        // A 200 by 100 blue PNG in the cache folder becomes the gallery's chosen file.
        picture.outputStream().use {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        tap(find(R.id.pickImage))
        // The pick button starts a GET_CONTENT request for a result; answering it with the file's
        // Uri returns the picked file as a user's choice would.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle()
        assertEquals(R.id.idCropperFragment, main.destination)
        val cropView = find<CropImageView>(R.id.cropView)
        waitFor { cropView.imageUri != null }
        // The cropper receives exactly the Uri the picker returned.
        assertEquals(Uri.fromFile(picture), cropView.imageUri)
        tap(find(R.id.rotateImageView))
        // One rotate tap turns the picture 90 degrees.
        assertEquals(90, cropView.rotatedDegrees)
        // The cross returns to the camera screen.
        tap(find(R.id.crossImageView))
        assertEquals(R.id.idCameraFragment, main.destination)
    }

    @Test
    fun aFailedCropClosesTheProcessingDialog() {
        val picture = File(app.cacheDir, "gone.png")
        picture.outputStream().use {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The cropper is opened directly, with the picture's Uri passed as a string argument,
        // without going through the camera.
        main.go(R.id.idCropperFragment, bundleOf("imageUri" to Uri.fromFile(picture).toString()))
        val cropView = find<CropImageView>(R.id.cropView)
        waitFor { cropView.imageUri != null }
        picture.delete() // the crop reads the picture again
        tap(find(R.id.takePictureBg))
        // The failure surfaces as a toast whose text starts with Crop failed; waitFor allows for
        // the crop finishing later.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Crop failed") == true }
        // The processing dialog shown for the crop must be dismissed, and the screen stays on the
        // cropper.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.idCropperFragment, main.destination)
    }

    @Test
    fun serverErrorShowsItsDetailAndNoServerShowsNoInternet() {
        // The appended segment sends requests to a path the server answers with 404, whose reason
        // phrase Not Found becomes the dialog's detail.
        RetrofitClientHttps.baseUrl += "v0/" // a path the server does not serve
        main.go(R.id.idCameraFragment)
        shootAndCrop()
        waitFor { ShadowDialog.getLatestDialog() is ErrorDialog }
        assertEquals("Not Found", inDialog<TextView>(R.id.textViewDetail).text.toString())
        // Cancel returns to the camera, where the second shot starts.
        tap(inDialog(R.id.cancelButton))
        assertEquals(R.id.idCameraFragment, main.destination)

        // The connection failure that follows is reported as no internet, not as a server error.
        RetrofitClientHttps.baseUrl = "http://127.0.0.1:1/" // nothing listens there
        shootAndCrop()
        waitFor { ShadowDialog.getLatestDialog() is ErrorDialog }
        assertEquals("No internet connection", inDialog<TextView>(R.id.textViewDetail).text.toString())
    }

    @Test
    fun evaluateOpensTheDetailScreenWithTheExplanation() {
        // Two lines, six whitespace-separated tokens (Add., $2, +, 3, =, 5$) and one $…$ span
        // match the 2 step(s), 6 word(s) and 1 math expected below.
        main.go(R.id.idResultViewFragment, bundleOf("solution" to "Add.\n\$2 + 3 = 5\$", "answer" to "5"))
        // The blurred part starts SubscriptionActivity while this screen stays, so the test goes
        // on to Evaluate.
        tap(find(R.id.blurView))
        assertEquals(
            "ai.meldevio.activity.SubscriptionActivity",
            shadowOf(main).nextStartedActivity.component!!.className
        )
        // Evaluate leads to the detail screen, whose solution argument holds the explanation.
        tap(find(R.id.evaluateButton))
        waitFor { main.destination == R.id.idResultDetailViewFragment }
        val explanation = main.fragment.requireArguments().getString("solution")!!
        assertTrue(explanation, explanation.startsWith("This solution has 2 step(s), 6 word(s) and 1 math"))
        assertTrue(html(R.id.textViewDetail).contains("This solution has 2 step(s)"))

        val speak = find<View>(R.id.speakButton)
        // Speaking stays disabled until text-to-speech is ready and the audio is prepared.
        assertFalse(speak.isEnabled)
        // The shadow engine needs US English available and a successful file synthesis before the
        // init callback is fired by hand.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // MediaPlayerUtils keeps its player in a private static field; reading it shows when the
        // audio has been prepared.
        val player = MediaPlayerUtils::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
        waitFor { speak.isEnabled && player.get(null) != null }
        // The speech file in the external files folder must hold the explanation's text.
        assertEquals(explanation, File(app.getExternalFilesDir(null), "textToSpeech.wav").readText().trim())
        tap(speak)
        // The tap must start the same player that was prepared.
        assertTrue((player.get(null) as MediaPlayer).isPlaying)
        tap(find(R.id.copyButton))
        assertEquals(explanation, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // Back leads to the camera, not to the result screen this one came from.
        tap(find(R.id.backPressButton))
        assertEquals(R.id.idCameraFragment, main.destination)
    }

    @Test
    fun saveAsPdfWritesAPdfListsItAndTheViewerOpensIt() {
        main.go(R.id.idResultDetailViewFragment, bundleOf("solution" to "Step 1: \$x = 2\$"))
        // Saving asks for a file name in a dialog; notes becomes notes.pdf.
        tap(find(R.id.saveButton))
        inDialog<EditText>(R.id.editTextDetail).setText("notes")
        tap(inDialog(R.id.doneButton))
        // The save goes on to the PDF list and confirms with the pdfSaveSuccess toast.
        waitFor { main.destination == R.id.idPdfListViewFragment }
        assertEquals(app.getString(R.string.pdfSaveSuccess), ShadowToast.getTextOfLatestToast())
        // The file must begin with the %PDF signature that PDF files start with.
        assertTrue(File(pdfDir, "notes.pdf").readBytes().decodeToString().startsWith("%PDF"))
        val list = find<RecyclerView>(R.id.recyclerView)
        // Rows are laid out after the list loads, so the test waits for the one row.
        waitFor { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("notes.pdf", row.findViewById<TextView>(R.id.fileName).text.toString())

        // Tapping the row opens the viewer, whose first child names the file and its page count.
        tap(row)
        assertEquals(R.id.idPdfViewerFragment, main.destination)
        val viewer = find<ViewGroup>(R.id.pdfView)
        assertEquals("PDF: notes.pdf, 1 pages", (viewer.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun saveNameDialogWarnsAtTheMaximumAndRefusesAnEmptyOrExistingName() {
        // notes.pdf already exists with known content, so a refused save must leave it untouched.
        pdfDir.mkdirs()
        File(pdfDir, "notes.pdf").writeText("%PDF-1.4")
        main.go(R.id.idResultDetailViewFragment, bundleOf("solution" to "x"))
        tap(find(R.id.saveButton))
        // Done with an empty name is refused with the enter_file_name toast.
        tap(inDialog(R.id.doneButton))
        assertEquals(app.getString(R.string.enter_file_name), ShadowToast.getTextOfLatestToast())
        // Typing 30 characters raises the maximum-length toast from the text change alone, before
        // any Done tap.
        inDialog<EditText>(R.id.editTextDetail).setText("n".repeat(30))
        assertEquals(app.getString(R.string.maximum_length_reached), ShadowToast.getTextOfLatestToast())
        inDialog<EditText>(R.id.editTextDetail).setText("notes")
        // An existing name is refused: the screen stays and the old file's content is unchanged.
        tap(inDialog(R.id.doneButton))
        assertEquals(app.getString(R.string.file_name_already_exists), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.idResultDetailViewFragment, main.destination)
        assertEquals("%PDF-1.4", File(pdfDir, "notes.pdf").readText())
    }

    /**
     * Depth-first list of every ListView under this view; a view that is neither a ListView nor a
     * ViewGroup yields none.
     */
    private fun View.lists(): List<ListView> = if (this is ListView) listOf(this)
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } }.orEmpty()

    /** Picks [action] in the popup menu of the row named [name], as the user taps it. */
    private fun rowMenu(name: String, action: Int) {
        val list = find<RecyclerView>(R.id.recyclerView)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.fileName).text == name }
        waitFor { row() != null }
        val row = row()!!
        tap(row.findViewById(R.id.showMenu))
        // The popup menu opens as its own window, the last one added to the window manager; single
        // fails unless it holds exactly one ListView.
        val menu = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.last().lists().single()
        // Index of the menu entry with the action id; first throws if the menu lacks it.
        val item = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == action }
        // Clicks the entry by position, as a tap on that row would; idle then runs what the click
        // started.
        menu.performItemClick(null, item, 0)
        idle()
    }

    @Test
    fun renameDeleteAndShareFromTheList() {
        main.go(R.id.idPdfListViewFragment)
        // With no PDF folder yet, this textView is visible; it must be hidden once files are
        // listed.
        assertEquals(View.VISIBLE, find<View>(R.id.textView).visibility)
        pdfDir.mkdirs()
        listOf("a", "b").forEach { File(pdfDir, "$it.pdf").writeText("%PDF-1.4 $it") }
        // Navigating again makes the list read the two new files.
        main.go(R.id.idPdfListViewFragment)

        rowMenu("a.pdf", R.id.action_rename)
        // Renaming a.pdf to b is refused because b.pdf exists.
        inDialog<EditText>(R.id.editTextDetail).setText("b")
        tap(inDialog(R.id.doneButton))
        assertEquals(app.getString(R.string.file_name_already_exists), ShadowToast.getTextOfLatestToast())
        inDialog<EditText>(R.id.editTextDetail).setText("c")
        tap(inDialog(R.id.doneButton))
        // Renaming to c moves the file with its content: a.pdf is gone.
        assertEquals(setOf("b.pdf", "c.pdf"), pdfDir.list()!!.toSet())
        assertEquals("%PDF-1.4 a", File(pdfDir, "c.pdf").readText())

        rowMenu("b.pdf", R.id.action_delete)
        // Delete asks for confirmation; Done removes b.pdf from the folder and from the list.
        tap(inDialog(R.id.doneButton))
        assertEquals(listOf("c.pdf"), pdfDir.list()!!.toList())
        waitFor { find<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        assertNotEquals(View.VISIBLE, find<View>(R.id.textView).visibility)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Registers an activity that accepts ACTION_SEND of application/pdf, so the package
        // manager knows a receiver for the shared PDF.
        val mail = ComponentName("other.mail", "other.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        val sendsPdf = IntentFilter(Intent.ACTION_SEND, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) }
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, sendsPdf)
        rowMenu("c.pdf", R.id.action_share)
        // The started intent wraps the send in EXTRA_INTENT; its stream Uri must read back c.pdf's
        // bytes, the content renamed from a.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("%PDF-1.4 a", app.contentResolver.openInputStream(stream)!!.reader().readText())
    }
}
