/*
 * Shrinks ViewPager2 pages as they move off centre and shifts them inward, narrowing the gap
 * between neighbouring pages.
 */
package ai.meldevio.helper

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ZoomOutPage : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        // Scale never drops below 0.75. For example, position 0.5 gives 0.75, and a 1000 by 1600
        // page gets horzMargin 125, vertMargin 200 and translationX -25.
        val scaleFactor = MIN_SCALE.coerceAtLeast(1 - abs(position))
        val vertMargin = pageHeight * (1 - scaleFactor) / 2
        val horzMargin = pageWidth * (1 - scaleFactor) / 2
        view.apply {
            scaleX = scaleFactor
            scaleY = scaleFactor
            translationX = when {
                position < 0 -> horzMargin - vertMargin / 2
                else -> -horzMargin + vertMargin / 2
            }
            isClickable = true
        }

    }

    companion object {
        private const val MIN_SCALE = 0.75f
    }
}
