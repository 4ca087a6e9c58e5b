package ai.meldevio.utils

import android.content.Context
import android.media.MediaPlayer
import java.io.File
import java.io.IOException

/**
 * Plays the speech file TextToSpeechUtils writes (externalFilesDir/textToSpeech.wav). Every call
 * does nothing until initMediaPlayer has prepared a player.
 */
object MediaPlayerUtils {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Prepares synchronously, so callers run it off the main thread. A player from an earlier
     * screen is released first.
     */
    fun initMediaPlayer(context: Context) {
        mediaPlayer?.release()
        mediaPlayer = null
        val player = MediaPlayer()
        try {
            player.setDataSource(File(context.getExternalFilesDir(null), "textToSpeech.wav").absolutePath)
            player.prepare()
            mediaPlayer = player
        } catch (e: IOException) {
            e.printStackTrace()
            player.release()
        }
    }

    fun startMedia() {
        mediaPlayer?.start()
    }

    fun pauseMedia() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
    }

    /**
     * release stops playback in any state, and the player is dropped.
     */
    fun stopMedia() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
