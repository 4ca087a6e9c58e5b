/*
 * Turns each incoming push message into a system notification that opens MainActivity, passing the
 * title, body and image as extras under the Constants keys. On Android 8 and later it creates the
 * channel before posting. Refreshed tokens are stored in Constants.TOKEN.
 */
package ai.meldevio.notification

import ai.meldevio.R
import ai.meldevio.activity.MainActivity
import ai.meldevio.extensions.loge

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private fun generateNotification(title: String?, message: String?, image: String?) {
        val intent = Intent(this, MainActivity::class.java)
        // Closes any activities stacked above an existing MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Constants.KEY_TITLE, title)
        intent.putExtra(Constants.KEY_BODY, message)
        intent.putExtra(Constants.KEY_IMAGE, image)
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with the same
        // request code, so a tap delivers the latest message. FLAG_IMMUTABLE is added above API
        // 29.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, NOTIFICATION_REQUEST_CODE,
            intent,
            (if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, Constants.CHANNEL_ID)
        // The vibrate pattern starts with a delay: wait 1 s, vibrate 1 s, pause 1 s, vibrate 1 s.
        // On Android 8 and later the channel settings govern vibration instead.
        builder.setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
            .setContentTitle(title).setSubText(message)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000))
            .setOnlyAlertOnce(true).setContentIntent(pendingIntent)


        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel that already exists does not change its importance, so repeating this
        // for each message leaves the channel as it was first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    Constants.CHANNEL_ID, Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH
                )
            )

        }

        // The fixed id 0 means each new message replaces the previous notification.
        notificationManager.notify(0, builder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val notification = remoteMessage.notification
        generateNotification(notification?.title, notification?.body, notification?.imageUrl.toString())
        loge("onReceive: it?.title " + notification?.title)
        loge("onReceive:  it?.body " + notification?.body)
        loge("onReceive:  it?.imageUrl " + notification?.imageUrl)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Constants.TOKEN = token
        loge("Token received")
    }

    companion object {
        const val NOTIFICATION_REQUEST_CODE = 1100
    }

}
