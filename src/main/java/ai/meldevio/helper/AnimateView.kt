/*
 * Sets the given drawable resource on the selected icon, if present.
 */
package ai.meldevio.helper

import android.widget.ImageView

fun animateView(imageIcon: Int, selectedIcon: ImageView?, takePictureBg: ImageView?) {
    selectedIcon?.setImageResource(imageIcon)
}
