/*
 * Shows a full-screen, non-cancelable dialog whose text and background colors follow the app's
 * dark-mode setting at creation time. Three animation views all send their clicks to the same
 * optional onClick, and setText replaces the message once the layout exists. The mode is read only
 * during onCreate, so a later mode change is not reapplied to an existing instance.
 */
package ai.meldevio.dialog

import ai.meldevio.R
import ai.meldevio.databinding.DialogProcessingBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.utils.Constant

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SavingDialog(
    var activity: Activity,
    var onClick: (() -> Unit)? = null) : Dialog(activity) {
    private var binding: DialogProcessingBinding? = null
    private val animationDuration = 2000L
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Picks the dark or light color pair from Constant.isDarkModeEnabled() and applies it to
     * textView and conMain. Both updates are skipped if binding is null.
     */
    private fun updateUIForMode() {
        val isDarkNow = Constant.isDarkModeEnabled()
        val textColorRes = if (isDarkNow) {
            R.color.text_black_white_color_dark
        } else {
            R.color.text_black_white_color_light
        }
        val backgroundColorRes = if (isDarkNow) {
            R.color.app_bg_color_dark
        } else {
            R.color.app_bg_color_light
        }

        // Update text color
        binding?.textView?.setTextColor(ContextCompat.getColor(activity, textColorRes))
        // Update background color
        binding?.conMain?.setBackgroundColor(ContextCompat.getColor(activity,backgroundColorRes))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove the dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)

        // Inflate the layout using view binding
        binding = DialogProcessingBinding.inflate(layoutInflater)
        binding?.root?.let {
            setContentView(it)
            // Runs after setContentView inside the let, so binding is already set and the colors
            // land on the inflated views.
            updateUIForMode()
        }

        // Configure the dialog window appearance
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // When onClick is null, the three listeners are still attached but do nothing.
        binding?.let { binding ->
            binding.animation1.clickListener {
                onClick?.invoke()
            }

            binding.animation2.clickListener {
                onClick?.invoke()
            }

            binding.animation3.clickListener {
                onClick?.invoke()
            }
        }
    }

    fun setText(message: String?){
        binding?.textView?.text = message
    }
}
