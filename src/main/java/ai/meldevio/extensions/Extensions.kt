/*
 * General Android helpers written as top-level extension functions: view visibility, click
 * throttling, toasts, logging, unit conversion, keyboard detection, status bar colour, app exit
 * and cleanup of LaTeX boxed answers. Some top-level vars hold state shared across the whole app.
 * One toast reference lets each new toast cancel the previous one, and a single last-click
 * timestamp is used by every clickListener. There are also nullable callback slots.
 */
package ai.meldevio.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.system.exitProcess

var onResumeLoadCollapsibleCallback: (() -> Unit)? = null
var destroyCollapsibleCallback: (() -> Unit)? = null

/**
 * Shared by every view that uses clickListener, so a tap on one view within 500 ms of an accepted
 * tap on any other view is dropped.
 */
var mLastClickTime: Long = 0

var updateChatPosition: (() -> Unit)? = null

/**
 * Only the latest toast is kept, so each new toast can cancel the one still on screen.
 */
private var toast: Toast? = null

inline fun <reified T : Any> Context.openActivity() = startActivity(Intent(this, T::class.java))

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun Fragment.toast(message: String) {
    try {
        // requireActivity throws when the fragment is not attached, hence this check, which is
        // repeated before show.
        if (this.isAdded && !this.isDetached) {
            toast?.cancel()
            toast = Toast.makeText(this.requireActivity(), message, Toast.LENGTH_SHORT)

            if (this.isAdded && !this.isDetached) toast?.show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.toast(message: String) {
    try {
        toast?.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast?.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showLog(tag: String, message: String) {

    Log.e(tag, message)

}

/**
 * Replaces each \boxed{...} with its contents after removing literal double backslashes, \!, \^
 * and escaped braces, then trimming. For example, "x=\boxed{ 42 }" becomes "x=42". The group [^}]*
 * stops at the first closing brace.
 */
fun simplifyLatexNew(latexText: String): String {
    val boxedPattern = "\\\\boxed\\{([^}]*)\\}".toRegex()
    return boxedPattern.replace(latexText) { matchResult ->

        matchResult.groupValues[1].replace("\\\\", "")  // Remove `\\`
            .replace("\\!", "")   // Remove `\!`
            .replace("\\^", "")   // Remove `\^`
            .replace("\\{", "")   // Remove `\{`
            .replace("\\}", "")   // Remove `\}`
            .trim()                // Remove extra spaces
    }
}

fun loge(message: String) {
}

fun logD(message: String) {

}

fun logI(message: String) {

}

/**
 * Scales by the display density. For example, 16dp at density 2.0 gives 32px.
 */
fun Context.dpToPx(valueInDp: Float): Float {
    val metrics = resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics)
}


/**
 * finishAffinity closes this task's activities first, then exitProcess(0) ends the whole process.
 */
fun Activity.exitApp() {
    finishAffinity()
    exitProcess(0)
}

fun Activity.setStatusBarColour(@ColorInt color: Int) {
    // statusBarColor takes effect only while the window draws system bar backgrounds, hence the
    // flag.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}

/**
 * Adds a global layout listener to the root view on each call and reports on every layout pass.
 * For example, with a height of 2000 and a visible bottom of 1200, the keypad height is 800, which
 * is over 300, so it reports true.
 */
fun View.isKeyboardOpen(context: Context, isKeyBoardOpen: (Boolean) -> Unit) {
    fun getColorCompat(color: Int) = ContextCompat.getColor(context, color)

    this.rootView.viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        this.rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight: Int = this.rootView.rootView.height

        // rect.bottom is the position above soft keypad or device button.
        // if keypad is shown, the rect.bottom is smaller than that before.
        val keypadHeight = screenHeight - rect.bottom

        val ratio = 0.15 //Ratio determine keypad height.
        isKeyBoardOpen(keypadHeight > screenHeight * ratio)
    }
}

/**
 * One-shot check. For example, with a root height of 2000 and a visible bottom of 1900, the gap is
 * 100, under 300, so a navigation bar alone reads as closed.
 */
fun View.isKeyboardVisible(): Boolean {
    val rect = Rect()
    this.getWindowVisibleDisplayFrame(rect)
    val screenHeight = this.rootView.height

    // rect.bottom is the position above soft keypad or device button.
    // if keypad is shown, the rect.bottom is smaller than that before.
    val keypadHeight = screenHeight - rect.bottom

    // 0.15 ratio is perhaps enough to determine keypad height.
    return keypadHeight > screenHeight * 0.15
}

/**
 * Integer division truncates. For example, 45px at density 2.0 gives 22.
 */
fun View.pxtodp(px: Int): Int {
    val metrics = this.context.resources.displayMetrics
    return (px / metrics.density).toInt()
}

fun View.clickListener(action: (View) -> Unit) {
    this.setOnClickListener {
        // The timestamp advances only on accepted taps, so repeated fast taps stay blocked until
        // 500 ms have passed since the last accepted one.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return@setOnClickListener
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        action(it)
    }
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}
