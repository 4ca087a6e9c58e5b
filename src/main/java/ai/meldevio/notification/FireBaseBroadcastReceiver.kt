/*
 * Copies notification fields from a broadcast's extras into Preferences and records that a
 * notification arrived.
 */
package ai.meldevio.notification

import ai.meldevio.utils.Preferences

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class FireBaseBroadcastReceiver : BroadcastReceiver() {

    private val titleParam = "title"
    private val bodyParam = "body"
    private val imageParam = "image"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        // Nothing is written unless there is a context, an intent and extras.
        val bundle = intent.extras ?: return

        Preferences.prefsInstance.notification = true

        // Each field is saved only when it is present, so a missing key keeps the value stored by
        // an earlier broadcast.
        bundle.getString(titleParam)?.let {
            Preferences.prefsInstance.notificationTitle = it
        }

        bundle.getString(bodyParam)?.let {
            Preferences.prefsInstance.notificationBody = it
        }

        bundle.getString(imageParam)?.let {
            Preferences.prefsInstance.notificationImage = it
        }

    }


}
