/*
 * Wraps an Android SpeechRecognizer that fills the chat input with dictated text and switches the
 * chat screen's controls while it listens. startListening disables the mic button, the edit text
 * and the send button at half opacity, shows a placeholder, then starts free-form recognition in
 * the device's default locale. The listener registered in init restores the controls on onResults,
 * which puts the first match into the edit text, or on onError, which clears the text and restores
 * the hint. onSound receives true when the recognizer is ready or speech begins, and false at end
 * of speech, on results and on error. The recognizer is created with the object, so destroySpeech
 * ends its use.
 */
package ai.meldevio.utils

import ai.meldevio.R
import ai.meldevio.databinding.FragmentChatBinding
import ai.meldevio.extensions.logD
import ai.meldevio.extensions.loge
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import java.util.Locale

class SpeechRecognitionManager(
    context: Context,
    private val binding: FragmentChatBinding,
    var onSound: (Boolean) -> Unit
) {
    private val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
    private val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // The locale is put into the intent as a Locale object, not as a language tag string.
        putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
    }

    /**
     * Registered once for the recognizer's whole life; each later startListening reports to this
     * same listener.
     */
    init {
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle) {
                loge("onReadyForSpeech")
                onSound.invoke(true)
            }

            // Applies the same disabled state as startListening, so the controls are locked even
            // if the session did not start through that method.
            override fun onBeginningOfSpeech() {
                binding.micButton.isEnabled = false
                binding.micButton.alpha = 0.5f
                binding.editText.isEnabled = false
                binding.editText.alpha = 0.5f
                binding.sendButton.isEnabled = false
                binding.sendButton.alpha = 0.5f
                binding.editText.setText("Listening...")
                loge("onBeginningOfSpeech")
                onSound.invoke(true)
            }

            override fun onRmsChanged(rmsdB: Float) {

            }

            override fun onBufferReceived(buffer: ByteArray) {
                loge("onBufferReceived")
            }

            override fun onEndOfSpeech() {
                loge("on end")
                onSound.invoke(false)
            }

            // The error code is not inspected, so every error gets the same handling: controls
            // back to full opacity, the placeholder text removed and the hint shown again.
            override fun onError(error: Int) {
                binding.micButton.isEnabled = true
                binding.micButton.alpha = 1f
                binding.editText.isEnabled = true
                binding.editText.alpha = 1f
                binding.sendButton.isEnabled = true
                binding.sendButton.alpha = 1f

                binding.editText.text.clear()
                binding.editText.hint = context.getString(R.string.ask_ai_and_write_your_message_here)
                logD("onError")
                onSound.invoke(false)
            }

            // Restores the controls the same way onError does, but fills the edit text with the
            // recognized text instead of clearing it.
            override fun onResults(results: Bundle) {
                val matches =
                    results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                binding.micButton.isEnabled = true
                binding.micButton.alpha = 1f
                binding.editText.isEnabled = true
                binding.editText.alpha = 1f
                binding.sendButton.isEnabled = true
                binding.sendButton.alpha = 1f
                // Uses only the first entry of the match list; a null list passes null to setText.
                binding.editText.setText(matches?.get(0))

                onSound.invoke(false)
                logD("onResults: $matches")
            }

            override fun onPartialResults(partialResults: Bundle) {
                loge("on partial result")
            }

            override fun onEvent(eventType: Int, params: Bundle) {
                loge("on Event")
            }

        })
    }

    /**
     * The recognizer is a val created in the constructor, so after this call the object cannot
     * listen again and a new manager is needed.
     */
    fun destroySpeech() {
        logD("recording destroy")
        speechRecognizer.destroy()
    }

    fun startListening() {
        logD("recording start success")
        binding.micButton.isEnabled = false
        binding.micButton.alpha = 0.5f
        binding.editText.isEnabled = false
        binding.editText.alpha = 0.5f
        binding.sendButton.isEnabled = false
        binding.sendButton.alpha = 0.5f
        binding.editText.setText("Listening...")
        speechRecognizer.startListening(speechRecognizerIntent)
    }

    /**
     * Stops capturing, but recognition of the audio heard so far still ends in onResults or
     * onError, and those callbacks re-enable the controls; this method only restores the hint.
     */
    fun stopListening(context: Context) {
        logD("recording stop success")
        speechRecognizer.stopListening()
        binding.editText.hint = context.getString(R.string.ask_ai_and_write_your_message_here)
    }

}
