package ai.meldevio.utils

import ai.meldevio.extensions.loge
import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import java.io.File
import java.util.Locale

object TextToSpeechCacheUtils {

    private lateinit var textToSpeech: TextToSpeech
    /**
     * 0.6 plays speech at 60% of the normal rate.
     */
    private const val speechRate = 0.6f // Adjust speech rate here (1.0 is the default, values < 1.0 slow down speech)
    private const val pitch = 1.0f      // Adjust pitch here (1.0 is the default, values >1 higher pitch)
    interface OnSpeechGeneratedListener {
        fun onSpeechGenerated(filePath: String)
        fun onFileGenerated(filePath: String)
    }

    fun init(context: Context, text: String, onSuccess: ((String) -> Unit)? = null, onSpeechGeneratedListener: OnSpeechGeneratedListener?,) {
        textToSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = textToSpeech.setLanguage(Locale.US)

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    loge("TextToSpeech is initialized LANG_MISSING_DATA")
                } else {
                    // Set speech rate and pitch to adjust the voice characteristics
                    textToSpeech.setSpeechRate(speechRate)
                    textToSpeech.setPitch(pitch)

                    // Check for available male voice if supported
                    val maleVoice = textToSpeech.voices?.firstOrNull { it.isMaleVoice() }
                    // When no voice matches, the engine keeps its default voice.
                    maleVoice?.let { textToSpeech.setVoice(it) }

                    loge("TextToSpeech is initialized successfully")

                    generateAndSaveSpeech(context, text,onSpeechGeneratedListener)
                }
                // Reports "Success" whenever the engine binds, even when the language is
                // unsupported and no file was generated.
                onSuccess?.invoke("Success")

            } else {

                onSuccess?.invoke("Failed")
            }
        }
    }

    /**
     * The female check is needed because "female" contains "male" as a substring.
     */
    private fun Voice.isMaleVoice(): Boolean {
        // Assuming that voice names with "male" in them are male voices. This might vary by Android version and device.
        return name.contains("male", ignoreCase = true) && !name.contains("female", ignoreCase = true)
    }

    fun generateAndSaveSpeech(context: Context, text: String,onSpeechGeneratedListener: OnSpeechGeneratedListener?,) {
        val bundle = Bundle().apply {
            putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceId")
        }

        // The name is fixed, so each call overwrites the previous file in the cache directory.
        val file = File(context.cacheDir, "textToSpeech.mp3")
        val filePath = file.absolutePath
        // The engine writes the file asynchronously; the listener hears of it once it is done.
        textToSpeech.setOnUtteranceCompletedListener { utteranceId ->
            if (utteranceId == "utteranceId") {
                loge("file created")
                onSpeechGeneratedListener?.onFileGenerated(filePath)
            }
        }
        textToSpeech.synthesizeToFile(text, bundle, file, "utteranceId")
    }

    fun releaseTextToSpeech() {
        // The guard lets this run before init without throwing
        // UninitializedPropertyAccessException.
        if (::textToSpeech.isInitialized) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
    }
}
