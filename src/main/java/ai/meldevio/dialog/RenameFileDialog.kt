/*
 * Shows a full-screen, non-cancelable text-entry dialog. Done hands the typed text to onPositive,
 * and Cancel dismisses the dialog. The views exist only after onCreate runs, so setText and every
 * listener act on the binding created there.
 */
package ai.meldevio.dialog

import ai.meldevio.R
import ai.meldevio.databinding.DialogRenameFileBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.toast

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.Window

class RenameFileDialog(
    var activity: Activity,
    var onPositive: (text: String) -> Unit
) : Dialog(activity) {
    private var binding: DialogRenameFileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove the dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not close the dialog, so it closes only through
        // dismiss(), which Cancel calls here.
        setCancelable(false)

        // Inflate the layout using view binding
        binding = DialogRenameFileBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }

        // Configure the dialog window appearance
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding?.let { binding ->

            // Warn when the input reaches the maximum length
            binding.editTextDetail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Fires only when the length equals exactly 30. Typing from 29 to 30
                    // characters shows the toast, but a paste that jumps from 25 to 35 does not.
                    if (s != null && s.length == 30) {
                        // Show a toast when maximum length is reached
                        toast(
                            activity,
                            activity.getString(R.string.maximum_length_reached)
                        )
                    }
                }
            })

            // Handle click on "Done" button
            binding.doneButton.clickListener {
                // The text is passed untrimmed and may be empty, and Done does not dismiss the
                // dialog, so any validation and closing are left to onPositive.
                val text = binding.editTextDetail.text.toString()

                onPositive(text)

            }

            // Handle click on "Cancel" button to dismiss the dialog
            binding.cancelButton.clickListener {
                dismiss()
            }
        }
    }

    fun setText(text:String){
        // binding stays null until onCreate runs on the first show(), so a call made before that
        // is silently ignored.
        binding?.editTextDetail?.setText(text)
    }
}
