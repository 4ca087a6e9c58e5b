/*
 * Runs the chat screen: a typed question is added to userList and shown at once, sent through the
 * view model, and the reply observed later is paired with it, saved with it in the chat table and
 * shown below it. The two lists are fields of the fragment, not of its view, so they outlive a
 * view rebuild and are handed to each new adapter. Text-to-speech, speech recognition and the
 * shared updateChatPosition hook are created in onViewCreated and released in onDestroyView, so
 * each lives only as long as one view.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.MainActivity
import ai.meldevio.adapter.ChatBotChattingAdapter
import ai.meldevio.api.ApiViewModel
import ai.meldevio.databinding.FragmentChatBinding
import ai.meldevio.db.database.AppDatabase
import ai.meldevio.db.entity.ChatEntity
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.extensions.logD
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.toast
import ai.meldevio.extensions.updateChatPosition
import ai.meldevio.model.ChatModel
import ai.meldevio.permissions.PermissionUtils
import ai.meldevio.permissions.permissionsAudio
import ai.meldevio.utils.Constant
import ai.meldevio.utils.SpeechRecognitionManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing OnInitListener lets the fragment pass itself to the TextToSpeech constructor;
 * onInit then runs when the engine is ready.
 */
class ChatFragment : BaseFragment<FragmentChatBinding>(FragmentChatBinding::inflate),
    TextToSpeech.OnInitListener {

    /**
     * Set in onViewCreated before the reply observer is attached, so it is ready for the first
     * reply.
     */
    private lateinit var database: AppDatabase
    private val apiViewModel by viewModel<ApiViewModel>()
    /**
     * Rebuilt on every onViewCreated; the old one goes with the destroyed view.
     */
    var adapterChatBot: ChatBotChattingAdapter? = null

    // Parallel lists: aiList[i] is the reply to userList[i]. While a question waits for its reply,
    // userList is one longer and the adapter shows that row without a reply.
    private val userList = mutableListOf<ChatModel>()
    private val aiList = mutableListOf<ChatModel>()

    /**
     * Both are created with the view and shut down and set to null in onDestroyView.
     */
    private var speechRecognitionManager: SpeechRecognitionManager? = null
    private var textToSpeech: TextToSpeech? = null
    private val speechRate = 1.0f
    private val pitch = 1.0f

    /**
     * Only the title colour and the root background follow the theme here.
     */
    private fun updateUIForMode() {
        val isDarkTheme = Constant.isDarkModeEnabled()

        val textColorRes = if (isDarkTheme) R.color.text_black_white_color_dark else R.color.text_black_white_color_light
        val backgroundColorRes = if (isDarkTheme) R.color.app_bg_color_dark else R.color.app_bg_color_light

        binding?.titleTextView?.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
        binding?.mainCon?.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColorRes))
    }

    /**
     * With no rows nothing scrolls, which avoids position -1; with 3 rows it scrolls to position
     * 2.
     */
    private fun scrollToLastRow() {
        adapterChatBot?.let { adapter ->
            if (adapter.itemCount > 0) {
                binding?.recyclerView?.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    /**
     * Blank or space-only input shows a toast and sends nothing, as does a missing connection; in
     * both cases the text stays in the box.
     */
    private fun sendMessage() {
        binding?.apply {
            val question = editText.text.toString().trim()
            if (question.isEmpty()) {
                toast(getString(R.string.please_write_any_message))
                return
            }
            if (!isInternetAvailable(requireContext())) {
                toast(getString(R.string.noInternet))
                return
            }
            // The question goes in as both message and response; the adapter reads message first.
            userList.add(ChatModel(question, question))
            adapterChatBot?.setArrayList(userList, aiList)
            scrollToLastRow()
            editText.text.clear()
            // Sent last, so the question is already in userList at index aiList.size when its
            // reply comes in.
            apiViewModel.chatBotRepository(question)
        }
    }

    //Text to speech ka Work

    internal fun speakOut(message: String) {
        // QUEUE_FLUSH drops any utterance still queued.
        textToSpeech?.speak(message, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    /**
     * Called before each new tap and on pause, so at most one reply is spoken at a time.
     */
    internal fun stopSpeak() {
        textToSpeech?.stop()
    }

    override fun onInit(status: Int) {
        // Language, rate and pitch can be set only after the engine reports SUCCESS.
        if (status == TextToSpeech.SUCCESS) {
            // A missing or unsupported US voice is only logged; rate and pitch are then left
            // unset.
            val result = textToSpeech?.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                loge("Not supported")
            } else {
                textToSpeech?.setSpeechRate(speechRate)
                textToSpeech?.setPitch(pitch)
            }
        }
    }

    /**
     * Speech stops whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopSpeak()
    }

    override fun onResume() {
        super.onResume()
        // Dark icons go on the light theme and light icons on the dark one.
        val activity = activity as? MainActivity
        if (Constant.isDarkModeEnabled()) {
            activity?.setStatusBarIconsDark(false)
        } else {
            activity?.setStatusBarIconsDark(true)
        }
        activity?.setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.app_bg_color))
    }

    /**
     * Clearing the shared hook after the view is gone stops the adapter from calling a scroll for
     * a view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        speechRecognitionManager?.destroySpeech()
        speechRecognitionManager = null
        textToSpeech?.shutdown()
        textToSpeech = null
        updateChatPosition = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        updateUIForMode()

        // Same database each time, fetched with the activity as context.
        database = AppDatabase.getDatabase(requireActivity())
        adapterChatBot = ChatBotChattingAdapter(requireContext())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapterChatBot
        // The rows kept from an earlier view of this fragment are shown again.
        adapterChatBot?.setArrayList(userList, aiList)
        adapterChatBot?.setOnSpeakItemClick {
            // Stops the current utterance before a newly tapped reply is spoken.
            stopSpeak()
            speakOut(it)
        }

        // The adapter calls this after binding the last row. Posted, so the scroll is not
        // requested in the middle of a layout pass.
        updateChatPosition = {
            binding?.recyclerView?.post { scrollToLastRow() }
        }

        // Created per view; onInit above finishes the setup.
        textToSpeech = TextToSpeech(requireContext(), this)

        binding?.let {
            // The manager is given this view's binding, so it is rebuilt together with the view.
            speechRecognitionManager = SpeechRecognitionManager(requireContext(), it) { isListening ->
                logD("listening: $isListening")
            }
        }

        binding?.apply {
            sendButton.clickListener {
                sendMessage()
            }
            micButton.clickListener {
                // Listening starts only once the audio permission is granted.
                PermissionUtils.checkPermission(
                    requireContext(), permissionsAudio,
                    object : PermissionUtils.OnPermissionListener {
                        override fun onPermissionSuccess() {
                            speechRecognitionManager?.startListening()
                        }
                    })
            }
        }

        // A reply pairs with the oldest question still waiting, the one at index aiList.size.
        apiViewModel.chatBot.observe(viewLifecycleOwner) { result ->
            if (aiList.size >= userList.size) return@observe
            if (result.isSuccess) {
                // With 3 questions and 2 replies, the reply belongs to userList[2]; that question
                // and the reply are saved as one chat row.
                val question = userList[aiList.size].message ?: ""
                val response = result.getOrThrow().response
                aiList.add(ChatModel(response, response))
                database.chatDAO().insertChat(ChatEntity(message = question, response = response))
                adapterChatBot?.setArrayList(userList, aiList)
                scrollToLastRow()
            }
            // A failed result removes the waiting question at index aiList.size, so each question
            // again has a reply at the same index.
            if (result.exceptionOrNull() != null) {
                toast(getString(R.string.try_again))
                // The unanswered question is dropped, so the two lists stay paired.
                userList.removeAt(aiList.size)
                adapterChatBot?.setArrayList(userList, aiList)
            }
        }

        backPress {
            // Back always goes to the home screen.
            findNavController().navigate(R.id.idHomeFragment)
        }
    }

}
