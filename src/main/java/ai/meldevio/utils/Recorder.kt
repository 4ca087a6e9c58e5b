/*
 * Keeps one process-wide MediaRecorder that records microphone audio to a fixed file in the app's
 * external files directory, with an audio permission check before setup and start. startRecording
 * releases any existing recorder, builds and prepares a new one through setupMediaRecorder, then
 * starts it. Pause, resume and the stop methods all act on that shared instance. The isRecording
 * and isPaused flags decide which calls take effect, so a call made in the wrong state is ignored
 * instead of reaching MediaRecorder. Stopping resets the recorder without releasing it, and the
 * next start releases it before replacing it.
 */
package ai.meldevio.utils

import ai.meldevio.permissions.PermissionUtils
import ai.meldevio.permissions.permissionsAudio
import android.content.Context
import android.media.MediaRecorder
import android.util.Log
import java.io.File
import java.io.IOException

object Recorder {
    private const val TAG = "Recorder"
    /**
     * Null until the first successful setup; after a stop it holds a reset, idle instance rather
     * than null.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Assigned only when the external files directory resolves, and it is the same path on every
     * setup, so each recording reuses one file.
     */
    private var outputFilePath: String? = null
    private var isRecording = false
    /**
     * Only meaningful while isRecording is true, and every stop path clears both flags together.
     */
    private var isPaused = false

    /**
     * Acts only while recording and not already paused; the flag is set after pause() returns, so
     * if pause throws, isPaused stays false.
     */
    fun pauseRecording() {
        if (isRecording && !isPaused) {
            try {
                Log.e(TAG, "pauseRecording: call")
                mediaRecorder?.pause()
                isPaused = true
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                Log.e(TAG, "pauseRecording: exception")
            }
        }
    }

    /**
     * The mirror of pauseRecording: it acts only on a paused recording, and the flag is cleared
     * only if resume() succeeds.
     */
    fun resumeRecording() {
        if (isRecording && isPaused) {
            try {
                Log.e(TAG, "resumeRecording: call")
                mediaRecorder?.resume()
                isPaused = false
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                Log.e(TAG, "resumeRecording: exception")
            }
        }
    }

    /**
     * Declared as a Context extension and called as context.setupMediaRecorder(); inside the
     * listener object, this means the listener, so the Context is reached as
     * this@setupMediaRecorder. If getExternalFilesDir returns null, neither mediaRecorder nor
     * outputFilePath is changed.
     */
    fun Context.setupMediaRecorder() {
        PermissionUtils.checkPermission(this, permissionsAudio, object :
            PermissionUtils.OnPermissionListener {
            override fun onPermissionSuccess() {
                // ---create the output file path
                this@setupMediaRecorder.getExternalFilesDir(null)?.absolutePath?.let { outputFileDir ->
                    outputFilePath = outputFileDir + File.separator + "audio.wav"

                    // ---initialize the MediaRecorder object
                    mediaRecorder = MediaRecorder()
                    // MediaRecorder requires the audio source to be set before the output format,
                    // and the encoder, bit rate and output file to be set after the format, so
                    // these calls must stay in this order.
                    mediaRecorder?.apply {
                        setAudioSource(MediaRecorder.AudioSource.MIC)
                        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                        // 128000 bits per second.
                        setAudioEncodingBitRate(128000)
                        setOutputFile(outputFilePath)
                    }

                    // A prepare failure is only printed here, so the later start() in
                    // startRecording throws and is caught there.
                    try {
                        mediaRecorder?.prepare()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Ignored while a recording is active. The flags are set only after start() returns, so an
     * exception from release, setup or start leaves isRecording false.
     */
    fun startRecording(context: Context) {
        PermissionUtils.checkPermission(context, permissionsAudio, object :
            PermissionUtils.OnPermissionListener {
            override fun onPermissionSuccess() {
                if (!isRecording) {
                    // ---start recording
                    try {
                        // Releases the previous recorder before setup replaces it with a new
                        // instance.
                        mediaRecorder?.release()
                        // ---setup the MediaRecorder object
                        context.setupMediaRecorder()
                        mediaRecorder?.start()
                        isRecording = true
                        isPaused = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Does nothing, and does not invoke the callback, when no recording is active. stop() throws a
     * RuntimeException when no data was captured, for example if it is called right after start;
     * the finally block resets the recorder and clears the flags either way.
     */
    fun stopRecording(onStopRecording: OnStopRecording) {
        if (isRecording) {
            // ---stop recording
            try {
                Log.e(TAG, "stopRecording: call")
                mediaRecorder?.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
                Log.e(TAG, "stopRecording: exception ${e.cause}")
            } finally {
                mediaRecorder?.reset()
                isRecording = false
                isPaused = false
            }
            // Runs after the flags are cleared, and also after a failed stop, and it receives the
            // shared path.
            onStopRecording.onStopRecording(outputFilePath)
        }
    }

    /**
     * Stops like stopRecording, but with no callback and no logging.
     */
    fun stopRecordingWithoutInterface() {
        if (isRecording) {
            // ---stop recording
            try {
                mediaRecorder?.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } finally {
                mediaRecorder?.reset()
                isRecording = false
                isPaused = false
            }
        }
    }

    /**
     * Stops through stopRecording and discards the path it reports.
     */
    fun stopRecordingAndNavigateUp() {
        stopRecording(object : OnStopRecording {
            override fun onStopRecording(outputFilePath: String?) {
            }

        })
    }

    interface OnStopRecording {
        fun onStopRecording(outputFilePath: String?)
    }
}
