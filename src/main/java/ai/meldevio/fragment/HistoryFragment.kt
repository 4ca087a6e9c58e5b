/*
 * Shows the saved chat history as a scrollable list, reads entries aloud on request, and may show
 * a native ad. onViewCreated sets up the database, adapter and TextToSpeech engine, then
 * fetchAndSetData reads the chat rows on the IO dispatcher and hands them to the adapter on the
 * main thread. The speech engine reports readiness through onInit, where language, rate and pitch
 * are set. onPause stops any speech, and onDestroyView shuts the engine down and fires the
 * collapsible-ad callback.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.MainActivity
import ai.meldevio.adapter.ChatBotChattingAdapter
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.databinding.FragmentHistoryBinding
import ai.meldevio.db.database.AppDatabase
import ai.meldevio.db.entity.ChatEntity
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.gone
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.onResumeLoadCollapsibleCallback
import ai.meldevio.extensions.visible
import ai.meldevio.model.ChatModel
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import ai.meldevio.utils.TextToSpeechUtils
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment passes itself as the TextToSpeech init listener, so onInit is called once the
 * engine is ready.
 */
class HistoryFragment : BaseFragment<FragmentHistoryBinding>(FragmentHistoryBinding::inflate), TextToSpeechUtils.OnSpeechGeneratedListener,TextToSpeech.OnInitListener {

    /**
     * Assigned in onViewCreated before fetchAndSetData runs; reading it earlier throws.
     */
    private lateinit var database: AppDatabase
    var adapterChatBot: ChatBotChattingAdapter? = null
     var list = ArrayList<ChatEntity>()

    /**
     * Null until onViewCreated; every use is a safe call, so speech calls before then do nothing.
     */
    private var textToSpeech: TextToSpeech? = null
    private val speechRate = 1.0f
    private val pitch = 1.0f
    private val remoteViewModel by viewModel<RemoteViewModel>()

    /**
     * Returns early when the fragment is not attached. Otherwise the ad is shown only when the
     * remote nativeHistory flag is on, a connection is available and the user has not purchased.
     */
    private fun checkIfAdAllowed() {
        if (!isAdded) return
        if (remoteViewModel.getRemoteConfig(containerActivity).nativeHistory.value) {
            if (isInternetAvailable(containerActivity)) {
                if (!Preferences.prefsInstance.isPurchased()) {
                    showNative()
                }
            }
        }
    }

    /**
     * The query runs on IO and view updates run on Main; binding is accessed with safe calls
     * because the view may be gone when the query returns.
     */
    private fun fetchAndSetData() {

        lifecycleScope.launch(Dispatchers.IO) {
            val chatList = database.chatDAO().getChatList()

            withContext(Dispatchers.Main) {
                if (chatList.isNotEmpty()) {
                    binding?.textView?.gone()

                    // Two rows (m1, r1) and (m2, r2) give userList [m1, m2] and aiList [r1, r2],
                    // so equal indexes pair each message with its response.
                    val userList = chatList.map {
                        ChatModel(it.message,it.message)
                    }.toMutableList()


                    val aiList = chatList.map {
                        ChatModel(it.response,it.response)
                    }.toMutableList()


                    Log.e("TAGHistory", "fetchAndSetData:user $userList   ai Re${aiList}")

                    adapterChatBot?.setArrayList(userList,aiList)
                    // The listener is registered only when rows exist; stopping first cuts off any
                    // utterance already playing before the tapped text starts.
                    adapterChatBot?.setOnSpeakItemClick {
                        stopSpeak()
                        speakOut(it)

                    }

                } else {
                    binding?.textView?.visible()

                }
            }
        }
    }

    /**
     * The container and shimmer are made visible before loading, so the placeholder shows while
     * the ad loads into nativeAdFrame.
     */
    private fun showNative() {
        binding?.let { binding ->
            binding.adLayout.root.visibility = View.VISIBLE
            binding.adLayout.shimmerContainerSmall.visibility = View.VISIBLE
            NativeAdsManager.loadAndShowNativeAd(
                containerActivity,
                binding.adLayout.shimmerContainerSmall,
                getString(R.string.native_history),
                R.layout.native_small,
                binding.adLayout.nativeAdFrame,
            ) { }
        }
    }

    override fun onSpeechGenerated(filePath: String) {

    }

    //Text to speech ka Work

    internal fun speakOut(message:String) {
        // QUEUE_FLUSH drops any queued utterances, so only this message plays.
        textToSpeech?.speak(message, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    internal fun stopSpeak() {
        if (textToSpeech != null) {
            textToSpeech?.let {
                textToSpeech!!.stop()
            }
        }

    }

    /**
     * Picks a text and background color pair from the dark-mode setting; only the title and main
     * container are recolored.
     */
    private fun updateUIForMode() {
        val isDarkTheme = Constant.isDarkModeEnabled()

        val textColorRes = if (isDarkTheme) R.color.text_black_white_color_dark else R.color.text_black_white_color_light
        val backgroundColorRes = if (isDarkTheme) R.color.app_bg_color_dark else R.color.app_bg_color_light

        binding?.titleTextView?.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
        binding?.mainCon?.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColorRes))
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the speech engine when the view goes away, then invokes the collapsible
        // callback if one is set.
        textToSpeech?.shutdown()
        onResumeLoadCollapsibleCallback?.invoke()
    }


    /**
     * If the US locale lacks data or is unsupported, the failure is logged and the rate and pitch
     * keep their defaults.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech?.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                loge("Not supported")
            } else {
                textToSpeech?.setSpeechRate(speechRate)
                textToSpeech?.setPitch(pitch)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops speech so it does not continue while the fragment is paused.
        stopSpeak()
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as MainActivity?
        if (Constant.isDarkModeEnabled()){
            activity?.setStatusBarIconsDark(false)
        }else{
            activity?.setStatusBarIconsDark(true)
        }
        activity?.setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.app_bg_color))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getActivity()?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        updateUIForMode()

        // The database and adapter must exist before fetchAndSetData, which uses both.
        database = AppDatabase.getDatabase(requireActivity())
        adapterChatBot = ChatBotChattingAdapter(requireContext())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapterChatBot


        textToSpeech = TextToSpeech(requireContext(), this)

        binding?.apply {
            // The ad check runs only when history has rows; an empty history shows the placeholder
            // text and no ad.
            if (database.chatDAO().getChatList().isNotEmpty()){
                textView.gone()
                checkIfAdAllowed()
            }else{
                textView.visible()
            }
        }

        // Navigates up, then signals the isRefAd callback with true if one is set.
        binding?.backPressButton?.clickListener {
            findNavController().navigateUp()
            Constant.isRefAd?.invoke(true)
        }



        fetchAndSetData()


    }

}
