/*
 * Draws a bar waveform as rounded spikes mirrored above and below a horizontal baseline at y =
 * maxAmp. Callers feed readings to updateAmps, which scales and stores each one, rebuilds the
 * spikes list from the most recent values and calls invalidate so onDraw paints that list. After
 * pause, updateAmps ignores input until resume; reset empties both lists and redraws.
 */
package ai.meldevio.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class WaveView : View {
    private lateinit var spikePaint: Paint

    private lateinit var amplitudes: ArrayList<Int>
    private lateinit var spikes: ArrayList<RectF>

    private var screenWidth = 0
    private var spikeWidth = 9f
    private var spikeSpacing = 4f
    private var maxSpikes = 0
    private var maxAmp = 200
    private var isPaused = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }


    private fun init() {
        amplitudes = ArrayList()
        spikePaint = Paint()
        spikePaint.color = Color.rgb(11, 164, 209)
        screenWidth = resources.displayMetrics.widthPixels
        // Fits as many 13-pixel slots (9 wide plus a 4-pixel gap) as the display width allows,
        // e.g. 1080 / 13 gives 83.
        maxSpikes = (screenWidth / (spikeWidth + spikeSpacing)).toInt()
        spikes = ArrayList()
    }

    override fun onDraw(canvas: Canvas) {
        for (rect in spikes) {
            canvas.drawRoundRect(rect, 6f, 6f, spikePaint)
        }
    }

    fun updateAmps(amp: Int) {
        if (isPaused) return
        // Divides the reading by 7 and caps it at maxAmp, so 700 becomes 100 and 2000 becomes 200.
        val norm = (amp / 7).coerceAtMost(maxAmp)
        amplitudes.add(norm)

        spikes.clear()
        // Calculate and store new spikes to draw on the Canvas
        val amps = amplitudes.takeLast(maxSpikes)
        // The first kept value sits at the right edge and each later one is stepped 13 pixels
        // further left.
        for (i in amps.indices) {
            val top =
                maxAmp.toFloat() - amps[i].toFloat()
            val bottom =
                top + amps[i].toFloat()
            val rectTop =
                RectF(screenWidth - i * (spikeSpacing + spikeWidth), top, screenWidth - i * (spikeSpacing + spikeWidth) - spikeWidth, bottom)
            // A value of 100 gives an upper bar spanning y 100 to 200 and this mirror bar spanning
            // 198 to 300.
            val rectBot =
                RectF(screenWidth - i * (spikeSpacing + spikeWidth), maxAmp.toFloat() - 2, screenWidth - i *
                        (spikeSpacing + spikeWidth) - spikeWidth, maxAmp.toFloat() + amps[i].toFloat())
            spikes.add(rectTop)
            spikes.add(rectBot)
        }
        invalidate()
    }

    fun reset() {
        amplitudes.clear()
        spikes.clear()
        invalidate()
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }
}
