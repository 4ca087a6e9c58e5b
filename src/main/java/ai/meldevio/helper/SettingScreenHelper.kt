/*
 * Builds platform intents for store, email, browser and share actions and starts them from the
 * given Activity or Context, catching ActivityNotFoundException around each start; the clipboard
 * copy is the one action that starts no intent. sendUsEmail hands its work to feedBackWithEmail,
 * and shareApp and shareText both wrap an ACTION_SEND plain-text intent in a chooser titled with
 * the app name. No state is kept between calls beyond the fixed toast message.
 */
package ai.meldevio.helper

import ai.meldevio.R
import ai.meldevio.extensions.toast
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents behind the settings and drawer rows. A missing app to handle an intent only shows a
 * toast.
 */
object SettingScreenHelper {

    /**
     * Shared text of the toast that every catch block below shows.
     */
    private const val NO_APP_FOUND = "No app found to open this"

    /**
     * The market scheme needs a store app to resolve it; when none is installed, startActivity
     * throws and only the toast appears.
     */
    fun rateUs(activity: Activity) {
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            )
        } catch (e: ActivityNotFoundException) {
            activity.toast(NO_APP_FOUND)
        }
    }

    /**
     * Prefixes the app name to form the subject, sends an empty body and the address from
     * resources, and leaves intent building and the missing-app toast to feedBackWithEmail.
     */
    fun sendUsEmail(activity: Activity) {
        feedBackWithEmail(
            activity,
            "Feedback for " + activity.getString(R.string.app_name),
            "",
            activity.getString(R.string.feedback_email)
        )
    }

    /**
     * The share text is the resource message followed, on a new line, by a store listing address
     * built from the running package name, so the link follows whatever package id is installed.
     */
    fun shareApp(activity: Activity) {
        val text = activity.getString(R.string.share_app_text) +
                "\nhttps://play.google.com/store/apps/details?id=" + activity.packageName
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)))
        } catch (e: ActivityNotFoundException) {
            activity.toast(NO_APP_FOUND)
        }
    }

    /**
     * The address comes from a string resource; if it does not parse to something a browser
     * handles, no activity resolves and the toast shows.
     */
    fun privacyPolicy(activity: Activity) {
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url)))
            )
        } catch (e: ActivityNotFoundException) {
            activity.toast(NO_APP_FOUND)
        }
    }

    /**
     * Opens the store's subscriptions page, where the user cancels.
     */
    fun cancelSubscription(activity: Activity) {
        try {
            // The package query parameter is the running package name, so the page opened is for
            // this app's subscriptions.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            activity.toast(NO_APP_FOUND)
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto URI limits resolution to email apps; the recipient goes
     * into EXTRA_EMAIL as a one-element array because that extra expects a String array.
     */
    fun feedBackWithEmail(activity: Activity, subject: String, body: String, email: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.toast(NO_APP_FOUND)
        }
    }

    /**
     * The clip is labelled with the app name, and setPrimaryClip replaces whatever the clipboard
     * held before.
     */
    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text))
    }

    /**
     * Uses the same chooser flow as shareApp, but with caller-supplied text and a plain Context,
     * so the toast goes through the Context toast extension.
     */
    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        try {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)))
        } catch (e: ActivityNotFoundException) {
            context.toast(NO_APP_FOUND)
        }
    }
}
