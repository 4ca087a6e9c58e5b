/*
 * Shows one solved answer, passed in the arguments under "solution", as LaTeX in a web view, and
 * lets the user hear it, share it, copy it or save it as a PDF. When the view is created, the
 * fragment applies light or dark colours, sets the title from the subject, decides whether to show
 * the save button and an ad, and starts text-to-speech generation. The speak button stays disabled
 * until onSpeechGenerated re-enables it and prepares the media player. Saving runs from
 * SaveFileDialog to SavingDialog to the view model, whose savePdf result closes the saving dialog.
 * Teardown in onDestroyView releases speech and media and dismisses both dialogs.
 */
package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.api.ApiViewModel
import ai.meldevio.databinding.FragmentResultDetailViewBinding
import ai.meldevio.dialog.SaveFileDialog
import ai.meldevio.dialog.SavingDialog
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.gone
import ai.meldevio.extensions.invisible
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.logD
import ai.meldevio.extensions.toast
import ai.meldevio.extensions.visible
import ai.meldevio.helper.SettingScreenHelper
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Constant
import ai.meldevio.utils.MediaPlayerUtils
import ai.meldevio.utils.Preferences
import ai.meldevio.utils.TextToSpeechUtils
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Implements the speech listener so TextToSpeechUtils can report, through onSpeechGenerated, when
 * audio for the solution is ready.
 */
class ResultDetailViewFragment : BaseFragment<FragmentResultDetailViewBinding>(
    FragmentResultDetailViewBinding::inflate
), TextToSpeechUtils.OnSpeechGeneratedListener {
    /**
     * Both dialogs are built in onViewCreated and stay null before then, which is why the dismiss
     * helpers use safe calls.
     */
    private var saveFileDialog: SaveFileDialog? = null
    private var savingDialog: SavingDialog? = null
    /**
     * Supplies savePdfRepository and the savePdf result that onViewCreated observes.
     */
    private val pdfViewModel by viewModel<ApiViewModel>()
    private val remoteViewModel by viewModel<RemoteViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system back press goes to the camera fragment through navigate, as the back button
        // does, instead of popping the back stack.
        backPress {
            findNavController().navigate(R.id.idCameraFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing speech, dismissing dialogs and stopping media here keeps audio from playing
        // and dialog windows from staying attached once the view is gone.
        TextToSpeechUtils.releaseTextToSpeech()
        dismissSaveDialog()
        dismissProcessing()
        MediaPlayerUtils.stopMedia()

    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the speak button restarts playback through startMedia.
        MediaPlayerUtils.pauseMedia()
    }

    private fun dismissSaveDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this more than once, or
        // before onViewCreated, does nothing.
        saveFileDialog?.let {
            if (it.isShowing) saveFileDialog!!.dismiss()
        }
    }

    private fun dismissProcessing() {
        savingDialog?.let {
            if (it.isShowing) savingDialog!!.dismiss()
        }
    }

    private fun checkIfAdAllowed() {
        // containerActivity is read below, so the check stops once the fragment is detached.
        if (!isAdded)
            return
        // The native ad shows only when the remote flag is on, a connection is available and the
        // user has not purchased.
        if (remoteViewModel.getRemoteConfig(containerActivity).nativeDetailResultView.value && isInternetAvailable(
                containerActivity
            ) && !Preferences.prefsInstance.isPurchased()
        ) {
            showNative()
        }
    }

    private fun isSystemNightMode(): Boolean {
        // Re-applies the current configuration, then tests the night bits of uiMode against
        // UI_MODE_NIGHT_YES.
        containerActivity.resources.updateConfiguration(
            containerActivity.resources.configuration, null
        )

        return (containerActivity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    private fun updateUIForMode() {
        // The theme comes from the app setting in Constant, not from the system night mode.
        val isDarkMode: Boolean = Constant.isDarkModeEnabled()
        val textColorRes: Int
        val backgroundColorRes: Int

        if (isDarkMode) {
            textColorRes = R.color.text_black_white_color_dark
            backgroundColorRes = R.color.app_bg_color_dark
        } else {
            textColorRes = R.color.text_black_white_color_light
            backgroundColorRes = R.color.app_bg_color_light
        }

        // Set the text color for the title text
        binding?.let {
            it.titleTextView?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), textColorRes
                )
            )
        }
        binding?.let {
            it.mainConRV?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), backgroundColorRes
                )
            )
        }
    }

    private fun checkAndShowSaveButton() {
        val currentLang = Preferences.prefsInstance.getLocaleName()
        // Matched against the stored locale name; for these four, the save button and its icon
        // become invisible, so they keep their space in the layout.
        val unsupportedLanguages = listOf("Hindi", "Arabic", "Korean", "Bengali")

        binding.let {
            if (unsupportedLanguages.contains(currentLang)) {
                it?.saveButton?.invisible()
                it?.ivSmallSafe?.invisible()
            } else {
                it?.saveButton?.visible()
                it?.ivSmallSafe?.visible()
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        updateUIForMode()
        checkAndShowSaveButton()
        checkIfAdAllowed()
        Log.e("TAGdddd", "onViewCreated: " + isSystemNightMode())
        val solution = requireArguments().getString("solution")
        binding.let {
            // A subject outside these four leaves the title text as it is in the layout.
            when (Constant.subjectName) {
                "general" -> {
                    it?.titleTextView?.setText(getString(R.string.general_solution))
                }

                "chemistry" -> {
                    it?.titleTextView?.setText(getString(R.string.chemistry_solution))
                }

                "physics" -> {
                    it?.titleTextView?.setText(getString(R.string.physics_solution))
                }

                "math" -> {
                    it?.titleTextView?.setText(getString(R.string.math_solution))
                }
            }
        }
        // Text-to-speech starts only when a solution was passed; this fragment receives the
        // result.
        solution?.let {
            TextToSpeechUtils.init(
                requireContext(), it, onInitialized = { },
                listener = this
            )
        }

        savingDialog = SavingDialog(requireActivity()) { }
        // The callback gets the name the user typed and builds
        // externalFilesDir/<pdfFolderName>/<name>.pdf; for example "notes" becomes notes.pdf in
        // that folder.
        saveFileDialog = SaveFileDialog(requireActivity(), callback = { text ->
            val externalDir = requireContext().getExternalFilesDir(null)
            val fullPath = File(externalDir, Constant.pdfFolderName + File.separator + "$text.pdf")
            logD("fullPath: $fullPath")
            if (fullPath.exists()) {
                // On a name clash the save dialog stays open, so the user can enter another name.
                toast(this, getString(R.string.file_name_already_exists))
            } else {
                dismissSaveDialog()
                // The save dialog closes and the saving dialog shows until the savePdf observer
                // dismisses it.
                savingDialog?.show()
                savingDialog?.setText(getString(R.string.saving_file))
                pdfViewModel.savePdfRepository(
                    requireContext(), solution.toString(), text
                )
            }
        })

        binding?.let {
            it.textViewDetail?.apply {
                setWebViewClient(object : android.webkit.WebViewClient() {
                    // The web view is made visible and the progress bar is removed only when the
                    // page finishes loading.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        this@apply.visibility = View.VISIBLE
                        binding?.progressBar?.gone()
                    }

                })
                if (solution != null) {
                    setLaTeXText(solution)
                }
            }
        }
        binding?.let {
            // Half alpha marks the speak button as disabled until onSpeechGenerated sets it back
            // to 1.
            it.speakButton.isEnabled = false
            it.speakButton.alpha = 0.5f
            it.saveButton.clickListener {
                // Playback pauses so audio does not run behind the save dialog.
                MediaPlayerUtils.pauseMedia()
                saveFileDialog?.show()
            }
            it.backPressButton.clickListener {
                findNavController().navigate(R.id.idCameraFragment)
            }
            it.shareButton.clickListener {
                SettingScreenHelper.shareText(requireContext(), solution.toString())
            }
            it.copyButton.clickListener {
                SettingScreenHelper.copyTextToClipboard(requireContext(), solution.toString())
            }
            it.speakButton.clickListener {
                MediaPlayerUtils.startMedia()
            }
        }
        // Bound to viewLifecycleOwner, so results stop arriving after the view is destroyed;
        // success shows a toast and opens the PDF list, failure shows a retry toast, and both
        // dismiss the saving dialog.
        pdfViewModel.savePdf.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                result.getOrNull().let {
                    toast(this, getString(R.string.pdfSaveSuccess))
                    findNavController().navigate(R.id.idPdfListViewFragment)
                    dismissProcessing()
                }
            }
            if (result.exceptionOrNull() != null) {
                toast(this, getString(R.string.try_again))
                dismissProcessing()
            }
        }
    }

    private fun showNative() {
        binding?.let {
            // The ad container and its shimmer appear first, while the ad loads into nativeAdFrame
            // with the native_small layout and the unit id from resources.
            it.adLayout.root.visibility = View.VISIBLE
            it.adLayout.shimmerContainerSmall.visibility = View.VISIBLE

            NativeAdsManager.loadAndShowNativeAd(
                containerActivity,
                it.adLayout.shimmerContainerSmall,
                getString(R.string.native_detail_result_view),
                R.layout.native_small,
                it.adLayout.nativeAdFrame
            ) { }
        }
    }

    override fun onSpeechGenerated(filePath: String) {
        loge("successfully speech generated")
        // Views may be changed only on the main thread, so the button update is sent to the main
        // dispatcher whatever thread makes the callback.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.let {
                it.speakButton.isEnabled = true
                it.speakButton.alpha = 1f
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            // The media player is prepared off the main thread, and only while the fragment is
            // visible.
            isFragmentVisible {
                MediaPlayerUtils.initMediaPlayer(requireContext())
            }
        }
    }

}
