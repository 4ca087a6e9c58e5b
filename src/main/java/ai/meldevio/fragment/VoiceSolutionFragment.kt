/*
 * Records a voice clip, sends the file through ApiViewModel and opens the result screen with the
 * returned transcript and tagline. The mic tap asks for audio permission and starts Recorder,
 * TimeHandler and a wave animation; the play button toggles pause and resume; save stops Recorder
 * with this fragment as its OnStopRecording listener. onStopRecording bumps a free-use counter in
 * Preferences and submits the file, and the voiceSolution observer then navigates or shows an
 * error. The flags canStartRecording and canPause carry the recording state between these
 * callbacks, and a main-thread Handler drives the wave loop until the view is destroyed.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.MainActivity
import ai.meldevio.activity.SubscriptionActivity
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.api.ApiViewModel
import ai.meldevio.databinding.FragmentVoiceSolutionBinding
import ai.meldevio.dialog.ErrorDialog
import ai.meldevio.dialog.ProcessingDialog
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.destroyCollapsibleCallback
import ai.meldevio.extensions.gone
import ai.meldevio.extensions.logD
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.onResumeLoadCollapsibleCallback
import ai.meldevio.extensions.toast
import ai.meldevio.extensions.visible
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.permissions.PermissionUtils
import ai.meldevio.permissions.permissionsAudio
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import ai.meldevio.utils.Recorder
import ai.meldevio.utils.TimeHandler
import ai.meldevio.utils.WaveView

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives recorder stop events through Recorder.OnStopRecording and elapsed-time text through
 * TimeHandler.OnTimerUpdateListener, so both of those classes call back into this fragment.
 */
class VoiceSolutionFragment :
    BaseFragment<FragmentVoiceSolutionBinding>(FragmentVoiceSolutionBinding::inflate),
    Recorder.OnStopRecording, TimeHandler.OnTimerUpdateListener {
    /**
     * Both dialogs stay null until onViewCreated builds them, so every use goes through the
     * safe-call operator.
     */
    private var processingDialog: ProcessingDialog? = null
    private var errorDialog: ErrorDialog? = null
    /**
     * Created in onViewCreated with this fragment as listener; start, pause and stop calls before
     * then do nothing.
     */
    private var timeHandler: TimeHandler? = null
    private val voiceSolutionModel: ApiViewModel by viewModel()
    /**
     * True while a started recording is running; onPause and the pause branch of the play button
     * set it false, and the resume branch sets it back to true.
     */
    private var canPause: Boolean = true
    private var canStartRecording = true
    private val remoteViewModel: RemoteViewModel by viewModel()
    /**
     * Bound to the main looper, so the wave loop posted here runs on the UI thread and can touch
     * views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The native ad is shown only when the remote flag is on, the device is online and the user
     * has not purchased; if any check fails, the ad layout is left as it is.
     */
    private fun checkIfAdAllowed() {

        // containerActivity is read below, so a detached fragment returns before touching it.
        if (!isAdded) return
        val showNativeVoiceSolution =
            remoteViewModel.getRemoteConfig(containerActivity).nativeVoiceSolution.value

        if (showNativeVoiceSolution && isInternetAvailable(containerActivity) && !Preferences.prefsInstance.isPurchased) {
            showNative()
        }
    }

    /**
     * Dismisses only a dialog that is showing, so it can be called from several exit paths without
     * extra checks.
     */
    private fun dismissError() {
        errorDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }

    private fun dismissProcessing() {
        processingDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }

    /**
     * The ad root and shimmer are made visible before the load call, so the placeholder appears
     * while the ad is fetched; the completion lambda is empty.
     */
    private fun showNative() {
        binding?.apply {
            adLayout.root.visibility = View.VISIBLE
            adLayout.shimmerContainerSmall.visibility = View.VISIBLE
            NativeAdsManager.loadAndShowNativeAd(
                containerActivity,
                adLayout.shimmerContainerSmall,
                getString(R.string.native_voice_solution),
                R.layout.native_small,
                adLayout.nativeAdFrame
            ) {}
        }
    }

    /**
     * Recording starts only once the audio permission is granted. canStartRecording true means
     * no recording is running yet, so a second grant does nothing until the flag is set back to
     * true by an API result.
     */
    private fun startRecording() {
        // With no binding, no permission check runs and nothing starts.
        binding?.apply {
            PermissionUtils.checkPermission(
                requireContext(), permissionsAudio,
                object : PermissionUtils.OnPermissionListener {
                    override fun onPermissionSuccess() {
                        if (canStartRecording) {
                            Recorder.startRecording(requireContext())
                            lottieAnimationView.playAnimation()
                            canStartRecording = false
                            playPauseText.text = getString(R.string.pause)
                            playButton.setBackgroundResource(R.drawable.pause_icon)
                            voiceRecordingText.text = getString(R.string.voice_is_recording)
                            // Once recording starts, the mic no longer reacts to taps; the pause
                            // and resume steps that follow go through playButton.
                            lottieAnimationView.isClickable = false
                            discardRecButton.visible()
                            discardText.visible()
                            saveButton.visible()
                            saveText.visible()
                            playButton.visible()
                            playPauseText.visible()
                            timeHandler?.start()
                            // Starts the fake waveform that goes with this recording; it keeps
                            // running until removeCallbacksAndMessages is called.
                            updateWaveView(recorderWaveformView)
                        }
                    }
                })
        }
    }

    // Feeds the wave view a random amplitude every 100 ms
    private fun updateWaveView(recorderWaveformView: WaveView) {
        // One loop at a time: a new recording replaces the loop of the previous one.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Math.random() is in [0, 1), so the amplitude lies between 0 and 499; for
                // example, 0.73 gives 365.
                val amplitude = (Math.random() * 500).toInt()
                recorderWaveformView.updateAmps(amplitude)
                // The runnable reposts itself, so after a single post it keeps feeding amplitudes
                // every 100 ms.
                handler.postDelayed(this, 100)
            }
        }, 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // System back stops the recorder with stopRecordingWithoutInterface, which is not passed
        // this fragment, and then returns to the home destination.
        backPress {
            Recorder.stopRecordingWithoutInterface()
            findNavController().navigate(R.id.idHomeFragment)
        }
    }

    /**
     * Tears down in order: wave view and its loop, both dialogs so they do not outlive the view,
     * then the recorder and timer, and finally the collapsible ad callback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recorderWaveformView?.reset()
        handler.removeCallbacksAndMessages(null)
        dismissProcessing()
        dismissError()
        Recorder.stopRecordingWithoutInterface()
        timeHandler?.stop()
        onResumeLoadCollapsibleCallback?.invoke()
    }

    /**
     * Leaving the screen forces the paused state and sets canPause to false, so the first play tap
     * after returning takes the resume branch.
     */
    override fun onPause() {
        super.onPause()
        binding?.apply {
            canPause = false
            playPauseText.text = getString(R.string.play)
            lottieAnimationView.pauseAnimation()
            playButton.setBackgroundResource(R.drawable.play_icon)
            voiceRecordingText.text = getString(R.string.voice_is_paused)
            Recorder.pauseRecording()
            timeHandler?.pause()
            recorderWaveformView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setStatusBarIconsDark(true)
        (activity as MainActivity?)?.setStatusBarColor(
            ContextCompat.getColor(
                requireActivity(), R.color.app_bg_color
            )
        )
        (activity as? MainActivity)?.hideBottomNavigation()
        // Hides the ad once a purchase is recorded, which covers a purchase made on the
        // subscription screen while this fragment was away.
        if (Preferences.prefsInstance.isPurchased) {
            binding?.adLayout?.root?.gone()
        }
    }

    /**
     * The counter goes up before the request is made, so every stopped and submitted recording
     * counts as a use, whether or not the API call then succeeds.
     */
    override fun onStopRecording(outputFilePath: String?) {
        logD("Recording stop call")
        val current = Preferences.prefsInstance.proCounterMoodAudio
        Preferences.prefsInstance.proCounterMoodAudio = current + 1
        voiceSolutionModel.voiceSolutionRepository(File(outputFilePath.toString()))
    }

    override fun onTimerUpdate(duration: String) {
        // Posts the text update to the main dispatcher, so the TextView is written on the UI
        // thread whatever thread TimeHandler calls from.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.timerView?.text = duration
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        checkIfAdAllowed()
        // TimeHandler gets this fragment as its listener, so its updates arrive in onTimerUpdate.
        timeHandler = TimeHandler(this)
        processingDialog = ProcessingDialog(requireActivity()) { }
        // On confirming the error, the dialog stops any recording, goes home, dismisses itself and
        // invokes Constant.isRefAd with true.
        errorDialog = ErrorDialog(requireActivity()) {
            Recorder.stopRecordingWithoutInterface()
            findNavController().navigate(R.id.idHomeFragment)
            dismissError()
            Constant.isRefAd?.invoke(true)
        }
        binding?.apply {
            val preCounter = Preferences.prefsInstance.proCounterMoodAudio
            if (Preferences.prefsInstance.isPurchased) {
                tvContRemain.visibility = View.GONE
            } else {
                // Maps uses already made to uses left: counter 1 shows "3 times", 2 shows "2", 3
                // shows "1", and any other value shows the purchase text.
                when (preCounter) {
                    1 -> {
                        tvContRemain.text = "3 ${getString(R.string.times)}"
                    }

                    2 -> {
                        tvContRemain.text = "2 ${getString(R.string.times)}"
                    }

                    3 -> {
                        tvContRemain.text = "1 ${getString(R.string.times)}"
                    }

                    else -> {
                        tvContRemain.text = getString(R.string.purchase_for_use_new)
                    }
                }
            }
            lottieAnimationView.pauseAnimation()
            lottieAnimationView.clickListener {
                if (isInternetAvailable(requireContext())) {
                    if (Preferences.prefsInstance.isPurchased) {
                        startRecording()
                    } else {
                        val purVer = Preferences.prefsInstance.proCounterMoodAudio
                        // Free users record while the counter is 3 or less; for example, at 3 the
                        // next save raises it to 4, and after that every mic tap goes to the
                        // subscription screen.
                        if (purVer > 3) {
                            // The collapsible ad callback is invoked, and SubscriptionActivity is
                            // started only if the fragment is still attached when the coroutine
                            // runs.
                            lifecycleScope.async(Dispatchers.Main) {
                                destroyCollapsibleCallback?.invoke()
                                if (isAdded) {
                                    lifecycleScope.async(Dispatchers.Main) {
                                        destroyCollapsibleCallback?.invoke()
                                        if (isAdded) {
                                            activity?.startActivity(
                                                Intent(
                                                    activity,
                                                    SubscriptionActivity::class.java
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            startRecording()
                        }
                    }
                } else {
                    errorDialog?.show()
                    errorDialog?.setText(getString(R.string.noInternet))
                }
            }

            playButton.clickListener {
                if (isInternetAvailable(requireContext())) {
                    // canStartRecording true means nothing has started, so only a hint is
                    // shown. Otherwise canPause true means recording is running, and this branch
                    // switches to the paused state.
                    when {
                        canStartRecording -> {
                            toast(getString(R.string.press_mic_to_start_recording))
                        }

                        canPause -> {
                            canPause = false
                            playPauseText.text = getString(R.string.play)
                            lottieAnimationView.pauseAnimation()
                            playButton.setBackgroundResource(R.drawable.play_icon)
                            voiceRecordingText.text = getString(R.string.voice_is_paused)
                            Recorder.pauseRecording()
                            timeHandler?.pause()
                            recorderWaveformView.pause()
                        }

                        else -> {
                            // Resume branch: this runs only after a pause, and it restarts the
                            // recorder, the timer and the wave view together.
                            playPauseText.text = getString(R.string.pause)
                            canPause = true
                            lottieAnimationView.playAnimation()
                            voiceRecordingText.text = getString(R.string.voice_is_recording)
                            playButton.setBackgroundResource(R.drawable.pause_icon)
                            Recorder.resumeRecording()
                            timeHandler?.start()
                            recorderWaveformView.resume()
                        }
                    }
                } else {
                    errorDialog?.show()
                    errorDialog?.setText(getString(R.string.noInternet))
                }

            }

            // The processing dialog stays up while the file is uploaded; it is closed by the
            // observer below.
            saveButton.clickListener {
                processingDialog?.show()
                lottieAnimationView.pauseAnimation()
                timeHandler?.stop()
                // Passing this fragment as the stop listener is what leads to onStopRecording and
                // the API call; the back press and error paths stop without it.
                Recorder.stopRecording(this@VoiceSolutionFragment)
            }

            backPressButton.clickListener {
                findNavController().navigate(R.id.idHomeFragment)
                Constant.isRefAd?.invoke(true)
            }

            discardRecButton.clickListener {
                // Discarding navigates to the voice-solution destination again; the old view's
                // onDestroyView then stops the recorder and timer and clears the wave loop.
                findNavController().navigate(R.id.idVoiceSolutionFragment)
            }
        }

        // Observed with viewLifecycleOwner, so results are delivered only while this view exists.
        voiceSolutionModel.voiceSolution.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // getOrThrow cannot throw here, because isSuccess was checked just above.
                val response = it.getOrThrow()
                // Resetting canStartRecording lets the next mic tap start a new recording after
                // returning.
                canStartRecording = true
                logD("Api response success in class")
                val bundle = Bundle()
                // The result screen reads the transcript under the key "question" and the
                // generated tagline under "answer".
                bundle.putString("question", response.transcript)
                bundle.putString("answer", response.generated_tagline)

                findNavController().navigate(R.id.idVoiceSolutionResultFragment, bundle)
                // The processing dialog is closed 3000 ms after navigating, not at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissProcessing()
                }, 3000)
            }
            // On failure, canStartRecording is reset, the processing dialog is closed after the
            // same 3000 ms delay and the exception message is shown in the error dialog.
            if (it.exceptionOrNull() != null) {
                canStartRecording = true
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissProcessing()
                }, 3000)
                errorDialog?.show()
                errorDialog?.setText(it.exceptionOrNull()?.message)
                loge("Api response not success in class")
            }

        }
    }
}
