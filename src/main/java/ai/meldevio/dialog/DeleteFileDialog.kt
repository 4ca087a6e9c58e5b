/*
 * Confirms a file removal: done reads editTextDetail as it stands at tap time and passes that
 * string to onRemove, while cancel dismisses. The dialog is not cancelable and done does not
 * dismiss, so it remains visible after onRemove runs unless that callback closes it.
 */
package ai.meldevio.dialog

import ai.meldevio.databinding.DialogDeleteFileBinding
import ai.meldevio.extensions.clickListener
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

class DeleteFileDialog (var activity: Activity, var onRemove: (it:String)->Unit) : Dialog(activity) {

    private var binding: DialogDeleteFileBinding? = null
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)

        binding = DialogDeleteFileBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // MATCH_PARENT on both axes makes the window fill the screen rather than wrap its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding?.apply {
            doneButton.clickListener {
                onRemove.invoke(editTextDetail.text.toString())
            }
            cancelButton.clickListener{
                dismiss()
            }
        }
    }
}
