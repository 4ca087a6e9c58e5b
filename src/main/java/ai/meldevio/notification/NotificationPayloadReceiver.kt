/*
 * Records a notification broadcast. It first resets the stored notification status to false. Only
 * if the extras carry a title does it flag that a notification came and save the title, body and
 * image to SharedPrefs.
 */
package ai.meldevio.notification

import ai.meldevio.utils.Preferences

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Notification data receiver. Triggered when notification comes
 */
class NotificationPayloadReceiver : BroadcastReceiver() {

    private val titleParam = "title"
    private val bodyParam = "body"
    private val imageParam = "image"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        // Runs before the extras checks, so the status is cleared even for broadcasts that carry
        // no payload.
        SharedPrefs.getInstance(context)?.saveData(Constants.NOTIFICATION_STATUS, false)

        val bundle = intent?.extras ?: return

        val notificationTitle = bundle.getString(titleParam) ?: return

        Preferences.prefsInstance.notificationCame = true

        // Body and image may be null and are passed on unchanged.
        val notificationBody = bundle.getString(bodyParam)
        val notificationImage = bundle.getString(imageParam)

        SharedPrefs.getInstance(context)?.saveData(Constants.KEY_BODY, notificationBody)
        SharedPrefs.getInstance(context)?.saveData(Constants.KEY_TITLE, notificationTitle)
        SharedPrefs.getInstance(context)?.saveData(Constants.KEY_IMAGE, notificationImage)
        Log.i("FCM: ", "FCM: $notificationTitle | $notificationBody | $notificationImage")
    }
}
