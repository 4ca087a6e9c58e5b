/*
 * Renders the "question" and "answer" arguments and hands the answer to TextToSpeechUtils, with
 * this fragment as the listener. When onSpeechGenerated fires, it enables the speak button and
 * prepares MediaPlayerUtils, which that button then starts. Saving goes from SaveFileDialog to
 * ApiViewModel.savePdfRepository, and the savePdf LiveData result either opens the PDF list or
 * asks the user to try again. onDestroyView releases speech, dialogs and the player, so the next
 * screen begins with no player.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.api.ApiViewModel
import ai.meldevio.databinding.FragmentVoiceSolutionResultBinding
import ai.meldevio.dialog.SaveFileDialog
import ai.meldevio.dialog.SavingDialog
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.extensions.logD
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.onResumeLoadCollapsibleCallback
import ai.meldevio.extensions.toast
import ai.meldevio.helper.SettingScreenHelper
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Constant
import ai.meldevio.utils.MediaPlayerUtils
import ai.meldevio.utils.Preferences
import ai.meldevio.utils.TextToSpeechUtils
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Shows the transcript of a voice question and its answer, both as rendered LaTeX. The answer can
 * be heard, copied, shared or saved as a PDF.
 */
class VoiceSolutionResultFragment : BaseFragment<FragmentVoiceSolutionResultBinding>(
    FragmentVoiceSolutionResultBinding::inflate
), TextToSpeechUtils.OnSpeechGeneratedListener {
    /**
     * Both dialogs are built in onViewCreated and stay null until then. The dismiss helpers use
     * safe calls, so calling them earlier does nothing.
     */
    private var saveFileDialog: SaveFileDialog? = null
    private var savingDialog: SavingDialog? = null
    private val pdfViewModel by viewModel<ApiViewModel>()
    private val remoteViewModel by viewModel<RemoteViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back always goes to the voice recording screen instead of popping the back stack.
        backPress {
            findNavController().navigate(R.id.idVoiceSolutionFragment)
            // Passing true to isRefAd, which MainActivity sets, asks it to reload the collapsible
            // banner.
            Constant.isRefAd?.invoke(true)
        }
    }

    /**
     * stopMedia releases and drops the player, so any later startMedia or pauseMedia call does
     * nothing until initMediaPlayer runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TextToSpeechUtils.releaseTextToSpeech()
        dismissSaveDialog()
        dismissProcessing()
        MediaPlayerUtils.stopMedia()
        onResumeLoadCollapsibleCallback?.invoke()
    }

    override fun onPause() {
        super.onPause()
        // The player is paused, not released, so tapping speak after returning resumes from the
        // same point.
        MediaPlayerUtils.pauseMedia()
    }

    /**
     * Dismisses only a showing dialog, so it can run from both the save flow and onDestroyView.
     */
    private fun dismissSaveDialog() {
        saveFileDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    private fun dismissProcessing() {
        savingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    private fun checkIfAdAllowed() {
        // containerActivity is read below, so this returns at once when the fragment is not
        // attached.
        if (!isAdded)
            return
        // All three must hold: the remote flag is on, the device is online and the user has not
        // purchased. Any one failing leaves the ad layout untouched.
        if (remoteViewModel.getRemoteConfig(containerActivity).nativeVoiceSolutionResult.value && isInternetAvailable(
                containerActivity
            ) && !Preferences.prefsInstance.isPurchased()
        ) {
            showNative()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        checkIfAdAllowed()
        // requireArguments throws when there is no bundle at all. A missing key only gives null
        // here.
        val question = requireArguments().getString("question")
        val answer = requireArguments().getString("answer")

        // Speech is only requested when an answer exists. Without one, the speak button keeps its
        // disabled state.
        answer?.let {
            TextToSpeechUtils.init(
                requireContext(), it, onInitialized = { },
                listener = this
            )
        }

        // A progress dialog that stays open while the PDF is written. The savePdf observer below
        // dismisses it.
        savingDialog = SavingDialog(requireActivity()) { }
        // The name typed by the user becomes <externalDir>/<pdfFolderName>/<name>.pdf. A name that
        // already exists only shows a toast and leaves the dialog open.
        saveFileDialog = SaveFileDialog(requireActivity(), callback = { text ->
            val externalDir = requireContext().getExternalFilesDir(null)
            val fullPath = File(externalDir, Constant.pdfFolderName + File.separator + "$text.pdf")
            logD("fullPath: $fullPath")
            if (fullPath.exists()) {
                toast(this, getString(R.string.file_name_already_exists))
            } else {
                // The name dialog closes before progress appears, so only one dialog is on screen
                // at a time.
                dismissSaveDialog()
                savingDialog?.show()
                savingDialog?.setText(getString(R.string.saving_file))
                pdfViewModel.savePdfRepository(
                    requireContext(), answer.toString(), text
                )
            }
        })

        binding?.let {
            // A null argument leaves its view without content.
            if (question != null) {
                it.questionView.setLaTeXText(question)
            }
            if (answer != null) {
                it.answerView.setLaTeXText(answer)
            }

            // The speak button starts disabled and dimmed; only onSpeechGenerated turns it back
            // on.
            it.speakButton.isEnabled = false
            it.speakButton.alpha = 0.5f
            it.saveButton.clickListener {
                // Playback is paused before the name dialog opens, so speech does not run on under
                // it.
                MediaPlayerUtils.pauseMedia()
                saveFileDialog?.show()
            }
            it.backPressButton.clickListener {
                findNavController().navigate(R.id.idVoiceSolutionFragment)
                Constant.isRefAd?.invoke(true)
            }
            it.shareButton.clickListener {
                SettingScreenHelper.shareText(requireContext(), "$question\n$answer")
            }
            it.copyButton.clickListener {
                SettingScreenHelper.copyTextToClipboard(requireContext(), answer.toString())
            }
            it.speakButton.clickListener {
                MediaPlayerUtils.startMedia()
            }
        }
        // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed. A
        // Result is either a success or carries an exception, so exactly one branch runs for each
        // value.
        pdfViewModel.savePdf.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                toast(this, getString(R.string.pdfSaveSuccess))
                // A successful save leaves this screen for the saved PDF list.
                findNavController().navigate(R.id.idPdfListViewFragment)
                dismissProcessing()
            }
            if (result.exceptionOrNull() != null) {
                toast(this, getString(R.string.try_again))
                dismissProcessing()
            }
        }
    }

    private fun showNative() {
        binding?.let {
            it.adLayout.root.visibility = View.VISIBLE
            it.adLayout.shimmerContainerSmall.visibility = View.VISIBLE

            NativeAdsManager.loadAndShowNativeAd(
                containerActivity,
                it.adLayout.shimmerContainerSmall,
                getString(R.string.native_voice_solution_result),
                R.layout.native_small,
                it.adLayout.nativeAdFrame
            ) { }
        }
    }

    /**
     * This is the listener call from TextToSpeechUtils. The button update is launched on Main, so
     * it touches views on the UI thread whatever thread made the call.
     */
    override fun onSpeechGenerated(filePath: String) {
        loge("successfully speech generated")
        CoroutineScope(Dispatchers.Main).launch {
            binding?.let {
                it.speakButton.isEnabled = true
                it.speakButton.alpha = 1f
            }
        }
        // initMediaPlayer prepares synchronously, so it runs on the IO dispatcher rather than the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {
            isFragmentVisible {
                MediaPlayerUtils.initMediaPlayer(requireContext())
            }
        }
    }

}
