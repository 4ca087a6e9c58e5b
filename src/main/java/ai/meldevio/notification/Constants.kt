/*
 * Holds shared keys, channel names and mutable process-wide flags. The KEY_* names serve as Intent
 * extras and SharedPrefs keys, and TOKEN holds the last token passed to
 * MyFirebaseMessagingService.onNewToken.
 */
package ai.meldevio.notification

object Constants {
    const val CHANNEL_ID: String = "notification_channel"
    const val CHANNEL_NAME: String = "com.example.myapplication"
    var isDarkModeSwitchTapped = false
    var isOPenNotiFromSplash = false
    var isOPenPreFromSplash = false
    const val KEY_TITLE: String = "title"
    const val KEY_BODY: String = "body"
    const val KEY_FROM: String = "from"
    const val KEY_IMAGE: String = "image"
    var TOKEN: String = ""

    var NOTIFICATION_BODY = "messageText"

    var NOTIFICATION_TITLE = "messageTitle"
    var NOTIFICATION_IMAGE = "notify_image"
    const val NOTIFICATION_STATUS: String = "notify_status"
}
