package ai.meldevio.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * The page view for solutions and answers: AnswerViewChat's renderer on a transparent page in the
 * theme's text colour, instead of the chat bubble's blue and white.
 */
class AnswerView(context: Context, attrs: AttributeSet?) : AnswerViewChat(context, attrs) {

    // Getters without fields: AnswerViewChat builds its template while it is constructed, before
    // this class's own fields are set.
    override val pageBackground: String
        get() = "transparent"

    override val pageTextColour: String
        get() {
            val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
            val colour = typedArray.getColor(0, Color.BLACK)
            typedArray.recycle()
            return String.format("#%06X", colour and 0xFFFFFF)
        }

    init {
        // The WebView paints white under the page unless its own background is cleared too.
        setBackgroundColor(Color.TRANSPARENT)
    }
}
