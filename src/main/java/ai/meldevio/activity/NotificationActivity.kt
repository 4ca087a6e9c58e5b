/*
 * Shows a notification's saved title, body and image, lets the user copy or share them, and may
 * show a native ad. onCreate reads the "title", "body" and "image" keys from SharedPrefs, fills
 * the text views and starts a Glide download. When the download finishes, the image is shown and
 * written to a JPEG file, and the file's path goes into imagePath. shareTexts later turns that
 * path into a FileProvider URI. The back button and the system back both check
 * Constants.isOPenNotiFromSplash to choose between opening MainActivity and finishing. onResume
 * sets the status bar colours from Constant.isDarkModeEnabled.
 */
package ai.meldevio.activity

import ai.meldevio.R
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.databinding.ActivityNotificationBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.extensions.loge
import ai.meldevio.helper.LocaleUtils
import ai.meldevio.helper.SettingScreenHelper
import ai.meldevio.notification.Constants
import ai.meldevio.notification.SharedPrefs
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class NotificationActivity : AppCompatActivity() {
    /**
     * Runs in the constructor, so the locale update happens before onCreate and before any view is
     * inflated.
     */
    init {
        LocaleUtils.updateConfig(this)
    }
    /**
     * Stays empty until a download completes and saveImage succeeds. If the user shares before
     * that, only the texts are sent.
     */
    var imagePath = ""

    /**
     * Lazy, so the layout is inflated on first use, which is setContentView in onCreate, after the
     * activity is attached.
     */
    val binding: ActivityNotificationBinding by lazy {
            ActivityNotificationBinding.inflate(layoutInflater)
    }

    private val remoteViewModel: RemoteViewModel by viewModel()


    var imageBitmap: Bitmap? = null;
    /**
     * All three must hold: the remote flag is on, the network is available and the user has not
     * purchased. Otherwise the ad views keep the visibility set in the layout.
     */
    private fun checkIfAdAllowed() {
        if ((remoteViewModel.getRemoteConfig(this@NotificationActivity).nativeNotification.value
                && isInternetAvailable(this@NotificationActivity) && !Preferences.prefsInstance.isPurchased)
        ) {
            showNative()
        }
    }

    /**
     * Glide loads the image off the main thread and calls onResourceReady on the main thread. Each
     * finished load overwrites imagePath.
     */
    private fun downloadImage(image: String) {
        Glide.with(this@NotificationActivity)
            .asBitmap()
            .load(image)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.imageView.setImageBitmap(resource)
                    // The JPEG is written here on the main thread, inside the callback.
                    imagePath = saveImage(resource)
                    imageBitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * Writes to a fixed file name, so each save replaces the previous image. The returned absolute
     * path is what shareTexts passes to FileProvider.
     */
    private fun saveImage(image: Bitmap): String {
        var savedImagePath = ""
        val storageDir = File(getExternalFilesDir("").toString())
        var success = true
        if (!storageDir.exists()) {
            success = storageDir.mkdirs()
        }
        if (success) {
            val imageFile = File(storageDir, "JPEG_FILE_NAME.jpg")
            savedImagePath = imageFile.absolutePath
            try {
                val fOut: OutputStream = FileOutputStream(imageFile)
                image.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // Cleared so that shareTexts does not attach a file that failed to write.
                savedImagePath = ""
            }
        }
        // This returns "" when the directory cannot be created or the image cannot be written.
        return savedImagePath
    }

    /**
     * Assigns instead of OR-ing, so any other system UI flags on the decor view are dropped.
     */
    private fun setStatusBarIconsDark(dark: Boolean) {
        // Get the root view of the window.
        val decor = window.decorView

        decor.systemUiVisibility = if (dark) {
            // When dark mode is enabled, add the LIGHT_STATUS_BAR flag.
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Otherwise, clear the flag.
            0
        }

    }

    private fun shareTexts(strNotificationTitle: String, strNotificationBody: String) {
        try {
            // The authority is the package name plus ".fileprovider". getUriForFile throws when no
            // provider or path matches, and that is caught below. Without a saved image only the
            // texts are shared.
            val imageFileUri = imagePath.takeIf { it.isNotEmpty() }?.let {
                FileProvider.getUriForFile(
                    this,
                    this.packageName + ".fileprovider",
                    File(it)
                )
            }

            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "*/*"
                putExtra(Intent.EXTRA_SUBJECT, strNotificationTitle)
                putExtra(Intent.EXTRA_TEXT, strNotificationBody)
                putExtra(Intent.EXTRA_STREAM, imageFileUri)
            }
            startActivity(Intent.createChooser(intent, "Share via"))

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("share exp", "shareTexts:${e.cause} ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to binding, which triggers the lazy inflation.
        setContentView(binding.root)
        checkIfAdAllowed()

        Preferences.prefsInstance.notificationCame = false

        loge("notificationTitle: ${SharedPrefs.getInstance(this)?.getString("title")}")
        loge("notificationBody: ${SharedPrefs.getInstance(this)?.getString("body")}")

        val notificationTitle = SharedPrefs.getInstance(this)?.getString("title").toString()
        val notificationBody = SharedPrefs.getInstance(this)?.getString("body").toString()

        // A missing or empty "image" value falls back to a fixed URL, so a download is always
        // started.
        val imageUrl = SharedPrefs.getInstance(this)?.getString("image")?.takeIf { it.isNotEmpty() }
            ?: "https://images.stockcake.com/public/f/6/7/f67c0f8a-df38-4466-a981-4f1c3d0f6def_large/professor-explaining-mathematics-stockcake.jpg"
        loge("imageUrl: $imageUrl")
        // The Glide call returns at once; the coroutine only wraps starting the request.
        lifecycleScope.launch {
            downloadImage(imageUrl)
        }
        // Only when both texts are empty does the default title show, and the copy and share
        // buttons keep their layout state. For example, title "Sale" with an empty body takes the
        // else branch and enables both buttons.
        if (notificationBody.isEmpty() && notificationTitle.isEmpty()) {
            binding.textViewTitle.text = getString(R.string.notification_title)
        } else {
            binding.textViewTitle.text = SharedPrefs.getInstance(this)?.getString("title").toString()
            binding.textViewDetail.text = SharedPrefs.getInstance(this)?.getString("body").toString()
            binding.copyButton.isEnabled = true
            binding.copyButton.alpha = 1.0f
            binding.shareButton.isEnabled = true
            binding.shareButton.alpha = 1.0f

        }

        // The title goes to EXTRA_SUBJECT, and the body is sent as EXTRA_TEXT after two leading
        // newlines.
        binding.shareButton.clickListener {
            shareTexts(
                strNotificationTitle = binding.textViewTitle.text.toString(),
                strNotificationBody = "\n\n" + binding.textViewDetail.text
            )
        }

        binding.copyButton.clickListener {
            // Title and body are joined by a blank line, e.g. "Sale" and "50% off" become
            // "Sale\n\n50% off".
            SettingScreenHelper.copyTextToClipboard(
                this,
                "${binding.textViewTitle.text}" + "\n\n" + "${binding.textViewDetail.text}"
            )
        }
        binding.backPressButton.clickListener {
            // When opened from the splash, the flag is cleared so that later back presses just
            // finish. MainActivity is started with is_go_index=true, and this branch does not call
            // finish.
            if (Constants.isOPenNotiFromSplash) {
                Constants.isOPenNotiFromSplash = false
                startActivity(
                    Intent(this, MainActivity::class.java)
                        .putExtra("is_go_index", true)
                )
            } else
                finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Same choice as the back button, made after super.onBackPressed has run.
        if (Constants.isOPenNotiFromSplash) {
            Constants.isOPenNotiFromSplash = false
            startActivity(
                Intent(this, MainActivity::class.java)
                    .putExtra("is_go_index", true)
            )
        } else
            finish()
    }

    /**
     * Runs on every resume, so the colours are applied again whenever the screen returns to the
     * front.
     */
    override fun onResume() {
        super.onResume()

        if (Constant.isDarkModeEnabled) {
            setStatusBarIconsDark(true)
            // setStatusBarColor runs after setStatusBarIconsDark, so its
            // isAppearanceLightStatusBars value is set last.
            setStatusBarColor(R.color.black, darkIcons = false)
        } else {
            setStatusBarIconsDark(false)
            setStatusBarColor(R.color.white, darkIcons = true)

        }
    }

    /**
     * The container and shimmer are made visible before the load begins. NativeAdsManager receives
     * the shimmer and the frame, and a failure is ignored through the empty onAdFailed.
     */
    private fun showNative() {
        binding.let { binding ->
            binding.adLayout.root.visibility = View.VISIBLE
            binding.adLayout.shimmerContainerSmall.visibility = View.VISIBLE
            NativeAdsManager.loadAndShowNativeAd(
                activity = this@NotificationActivity,
                shimmerLayout = binding.adLayout.shimmerContainerSmall,
                adId = getString(R.string.native_notification),
                layoutId = R.layout.native_small,
                container = binding.adLayout.nativeAdFrame,
                onAdFailed = {})
        }
    }

    fun setStatusBarColor(colorRes: Int, darkIcons: Boolean) {
        window.apply {
            // statusBarColor only takes effect when the window draws the system bar backgrounds,
            // hence the flag.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@NotificationActivity, colorRes)
        }

        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // When darkIcons is true, the status bar gets a light appearance, which means dark icons
        // on the bar.
        windowInsetsController.isAppearanceLightStatusBars = darkIcons
    }

}
