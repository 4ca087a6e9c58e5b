package ai.meldevio.dialog

import ai.meldevio.R
import ai.meldevio.databinding.DialogSaveFileBinding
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

/**
 * The callback only ever receives a trimmed, non-empty name. The dialog stays open after Done, so
 * the caller must dismiss it.
 */
class SaveFileDialog(
    var activity: Activity,
    var callback: (text: String) -> Unit
) : Dialog(activity) {

    private var binding: DialogSaveFileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove the dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside touches are ignored, so Cancel or the caller must close the dialog.
        setCancelable(false)

        // Inflate the layout using view binding
        binding = DialogSaveFileBinding.inflate(layoutInflater)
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
                    // The toast fires each time the length equals 30 exactly, whether typing up to
                    // it or deleting down to it.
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
                // Whitespace-only input trims to "" and is rejected. For example, "  notes "
                // becomes "notes".
                val text = binding.editTextDetail.text.trim().toString()
                if (text.isNotEmpty()) {
                    // Trigger the callback with the entered text
                    callback(text)
                    // The field is cleared only after the callback has read the text, so a
                    // reopened dialog starts empty. The resulting length of 0 does not trigger the
                    // toast.
                    binding.editTextDetail.text.clear()
                } else {
                    // Show a toast if the text is empty
                    toast(
                        activity,
                        activity.getString(R.string.enter_file_name)
                    )
                }
            }

            // Handle click on "Cancel" button to dismiss the dialog
            binding.cancelButton.clickListener {
                // The field is also cleared on Cancel, so abandoned input never reappears on the
                // next show.
                binding.editTextDetail.text.clear()
                dismiss() // Close the dialog
            }
        }
    }
}
