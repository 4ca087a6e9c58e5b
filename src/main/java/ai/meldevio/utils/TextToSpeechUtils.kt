/*
 * Synthesizes a given text to a WAV file in the app's external files directory. init builds a new
 * TextToSpeech engine, and once the engine reports success it sets US English, a slow speech rate,
 * normal pitch and a male-named voice if one exists. It then calls generateAndSaveSpeech, which
 * writes the audio and passes the file path to the listener when the utterance completes. A single
 * lateinit field holds the current engine, so each init replaces the reference, and
 * releaseTextToSpeech shuts down whichever engine is current.
 */
package ai.meldevio.utils

import ai.meldevio.extensions.loge
import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import java.io.File
import java.util.Locale

object TextToSpeechUtils {

    private lateinit var textToSpeech: TextToSpeech
    /**
     * A rate of 1.0 is the engine's normal speed, so 0.6 speaks at 60% of that.
     */
    private const val speechRate = 0.6f
    private const val pitch = 1.0f
    
    interface OnSpeechGeneratedListener {
        fun onSpeechGenerated(filePath: String)
    }

    /**
     * Writes to the same file name on every call, so each synthesis overwrites the previous file.
     */
    private fun generateAndSaveSpeech(context: Context, text: String, onSpeechGeneratedListener: OnSpeechGeneratedListener?) {
        val outputFile = File(context.getExternalFilesDir(null), "textToSpeech.wav")
        val filePath = outputFile.absolutePath
        val params = Bundle()
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceId")
        // The fixed utterance id means this check matches every synthesis on this engine; setting
        // the listener again replaces the previous one.
        textToSpeech.setOnUtteranceCompletedListener { utteranceId ->
            if (utteranceId == "utteranceId") {
                loge("utteranceId: called")
                onSpeechGeneratedListener?.onSpeechGenerated(filePath)
            }
        }
        // synthesizeToFile queues the work and returns at once; the path reaches the caller only
        // through the completion listener above.
        textToSpeech.synthesizeToFile(text, params, File(filePath), "utteranceId")
    }

    /**
     * For example, a name containing "male" passes, while one containing "female" fails even
     * though it also contains "male".
     */
    private fun isMaleVoice(voice: Voice): Boolean {
        return voice.name.contains("male", ignoreCase = true) && !voice.name.contains("female", ignoreCase = true)
    }

    /**
     * Creates a new engine on every call. onInitialized gets "Success" even when the language is
     * unsupported, and in that case no file is generated.
     */
    fun init(context: Context, text: String, onInitialized: ((String) -> Unit)? = null, listener: OnSpeechGeneratedListener?) {
        textToSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = textToSpeech.setLanguage(Locale.US)
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    loge("TextToSpeech is initialized LANG_MISSING_DATA")
                } else {
                    textToSpeech.setSpeechRate(speechRate)
                    textToSpeech.setPitch(pitch)
                    // Picks the first voice whose name contains "male" but not "female". If none
                    // matches, the engine default stays.
                    for (voice in textToSpeech.voices.orEmpty()) {
                        if (isMaleVoice(voice)) {
                            textToSpeech.voice = voice
                            break
                        }
                    }
                    loge("TextToSpeech is initialized successfully")
                    generateAndSaveSpeech(context, text, listener)
                }
                onInitialized?.invoke("Success")
            } else {
                onInitialized?.invoke("Failed")
            }
        }
    }

    /**
     * The isInitialized check makes this a no-op when init was never called; otherwise it stops
     * any speech and shuts down the current engine.
     */
    fun releaseTextToSpeech() {
        if (::textToSpeech.isInitialized) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
    }
}
