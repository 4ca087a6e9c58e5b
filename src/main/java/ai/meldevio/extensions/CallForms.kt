package ai.meldevio.extensions

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Plain-function forms of the receiver helpers, for callers that pass the receiver as the first
 * argument.
 */
fun isInternetAvailable(context: Context) = context.isInternetAvailable()

fun toast(context: Context, message: String) = context.toast(message)

fun toast(fragment: Fragment, message: String) = fragment.toast(message)

fun clickListener(view: View, action: (View) -> Unit) = view.clickListener(action)
