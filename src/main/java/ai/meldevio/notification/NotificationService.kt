/*
 * Shows each incoming push message as a notification on its own high-importance channel, and
 * tapping it restarts the app at MainActivity in a fresh task. Unlike MyFirebaseMessagingService,
 * it attaches no extras. It reuses notification id 1000, so each message replaces the last, and it
 * only logs new tokens.
 */
package ai.meldevio.notification

import ai.meldevio.R
import ai.meldevio.activity.MainActivity

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On Android 8 and later the channel must exist before notify, or the notification is
            // not shown.
            createNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID)
        }
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK empties the existing task, so MainActivity becomes its
        // only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Android 12 and later reject pending intents without a mutability flag, and here
        // FLAG_IMMUTABLE is set from API 30 on.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, NOTIFICATION_REQUEST_CODE,
            intent,
            (if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        )
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(
            this,
            NOTIFICATION_CHANNEL_ID
        )
        builder.setContentIntent(pendingIntent)
        // Only the notification block of the message is read, so a data-only message leaves the
        // title and text null.
        builder
            .setAutoCancel(true)
            .setContentTitle(remoteMessage.notification?.title)
        builder.setContentText(remoteMessage.notification?.body)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(Color.BLACK)
        notificationManager.notify(1000, builder.build())
    }

    companion object {
        private const val TAG = "MyFirebaseInstanceIdService"
        const val NOTIFICATION_REQUEST_CODE = 1100
        const val NOTIFICATION_CHANNEL_ID = "notification_channel_id"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("TAG", "onNewToken")
    }

    /**
     * Creates the high-importance channel used for incoming push notifications.
     */
    @RequiresApi(api = android.os.Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        notificationManager: NotificationManager,
        notificationChannelId: String,
    ) {
        // The name comes from app_name and is what users see in the system notification settings.
        val channel = NotificationChannel(
            notificationChannelId,
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = ""
        channel.enableLights(true)
        // Starts at once: vibrate 1 s, pause 0.5 s, vibrate 1 s.
        channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }
}
