package ai.meldevio.dialog

import ai.meldevio.R
import ai.meldevio.databinding.DialogProcessingBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.utils.Constant
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Non-cancelable full-screen progress dialog. A null onClick makes taps on the animations do
 * nothing.
 */
class ProcessingDialog(var activity: Activity, var onClick: (() -> Unit)?) : Dialog(activity) {
    private var binding: DialogProcessingBinding? = null
    /**
     * Each animation stays on screen for 2000 ms, so one full cycle of three takes 6000 ms.
     */
    private val animationDuration: Long = 2000 // Duration per animation in milliseconds
    private val scope = CoroutineScope(Dispatchers.Main + Job()) // Main-thread scope that cycles the animations

    private fun startAnimations() {
        // The light or dark set is chosen once, when cycling starts. A later mode change does not
        // swap the running animations.
        val animations = if (Constant.isDarkModeEnabled()) {
            listOf(R.raw.anim_one_w, R.raw.anim_two_w, R.raw.anim_three_w)
        } else {
            listOf(R.raw.anim_one, R.raw.anim_two, R.raw.anim_three)
        }

        // Cycle the animations using a coroutine
        scope.launch {
            // Cancelling the scope ends the loop here, or at any of the delay calls, which also
            // suspend cancellably.
            while (isActive) {
                binding?.apply {
                    // Show the first animation view and start its animation
                    animation1.setAnimation(animations[0])
                    animation1.visibility = View.VISIBLE
                    animation2.visibility = View.GONE
                    animation3.visibility = View.GONE
                    animation1.playAnimation()
                    delay(animationDuration)

                    // Show the second animation view and start its animation
                    animation2.setAnimation(animations[1])
                    animation1.visibility = View.GONE
                    animation2.visibility = View.VISIBLE
                    animation3.visibility = View.GONE
                    animation2.playAnimation()
                    delay(animationDuration)

                    // Show the third animation view and start its animation
                    animation3.setAnimation(animations[2])
                    animation1.visibility = View.GONE
                    animation2.visibility = View.GONE
                    animation3.visibility = View.VISIBLE
                    animation3.playAnimation()
                    delay(animationDuration)

                    // Hide the third animation view before cycling back
                    animation3.visibility = View.GONE
                }
            }
        }
    }

    private fun updateUIForMode() {
        val isDarkMode = Constant.isDarkModeEnabled()

        // Get the colors dynamically based on the mode
        val color = if (isDarkMode) R.color.text_black_white_color_dark else R.color.text_black_white_color_light
        val bgColor = if (isDarkMode) R.color.app_bg_color_dark else R.color.app_bg_color_light

        // Set text color
        binding?.textView?.setTextColor(ContextCompat.getColor(activity, color))

        // Set background color
        binding?.conMain?.setBackgroundColor(ContextCompat.getColor(activity, bgColor))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside taps cannot close this dialog, so the owner must call dismiss.
        setCancelable(false)
        binding = DialogProcessingBinding.inflate(layoutInflater)
        // The mode colours are applied after setContentView because they read views from the
        // binding. They are applied only when the root exists.
        binding?.root?.let {
            setContentView(it)
            updateUIForMode()
        }
        // The window stays white in both modes. In dark mode conMain's own background covers it.
        window?.setBackgroundDrawable(Color.WHITE.toDrawable())
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding?.apply {
            animation1.clickListener { onClick?.invoke() }
            animation2.clickListener { onClick?.invoke() }
            animation3.clickListener { onClick?.invoke() }
        }
    }
    // Cycling starts on each show, after onCreate has set the binding that the loop reads the views
    // through, and stops on each dismiss.
    override fun onStart() {
        super.onStart()
        startAnimations()
    }

    override fun onStop() {
        super.onStop()
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Before onCreate the binding is null, so a message passed then is dropped.
     */
    fun setText(message: String?) {
        binding?.apply {
            textView.text = message
        }
    }
}
