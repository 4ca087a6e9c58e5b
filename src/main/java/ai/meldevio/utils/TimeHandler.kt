package ai.meldevio.utils

import ai.meldevio.extensions.formatTime
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Recording timer. Ticks on the main looper once a second with the elapsed time as "mm:ss"; start
 * resumes from the time kept by pause, and stop sets it back to zero.
 */
class TimeHandler(private val listener: OnTimerUpdateListener) {

    private val handler = Handler(Looper.getMainLooper())
    private var elapsedMillis = 0L
    private var startedAt = 0L
    private var isRunning = false

    private val tick = object : Runnable {
        override fun run() {
            listener.onTimerUpdate(formatTime(currentMillis().toInt()))
            handler.postDelayed(this, 1000)
        }
    }

    private fun currentMillis(): Long = elapsedMillis + SystemClock.uptimeMillis() - startedAt

    fun start() {
        // A second start while running would post the tick twice.
        if (isRunning) return
        isRunning = true
        startedAt = SystemClock.uptimeMillis()
        handler.post(tick)
    }

    fun pause() {
        if (!isRunning) return
        elapsedMillis = currentMillis()
        isRunning = false
        handler.removeCallbacks(tick)
    }

    fun stop() {
        isRunning = false
        handler.removeCallbacks(tick)
        elapsedMillis = 0L
    }

    interface OnTimerUpdateListener {
        fun onTimerUpdate(duration: String)
    }
}
