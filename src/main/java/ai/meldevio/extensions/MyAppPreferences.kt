package ai.meldevio.extensions

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/**
 * The app's own preferences file, holding the first-run flag "isFirstTime" written by onboarding
 * and the permission screen and read by the splash.
 */
private const val MY_APP_PREFERENCES = "MyAppPreferences"

fun Context.getMyAppPreferences(): SharedPreferences =
    getSharedPreferences(MY_APP_PREFERENCES, Context.MODE_PRIVATE)

fun Fragment.getMyAppPreferences(): SharedPreferences = requireContext().getMyAppPreferences()
