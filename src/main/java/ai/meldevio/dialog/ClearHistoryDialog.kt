/*
 * Works as a confirmation that returns text. onCreate inflates DialogClearChatHistoryBinding and
 * stretches a transparent window over the screen. It then wires done to pass editTextDetail's text
 * to onClick and cancel to dismiss. Done leaves the dialog open, so closing it after confirmation
 * is up to the callback.
 */
package ai.meldevio.dialog

import ai.meldevio.databinding.DialogClearChatHistoryBinding
import ai.meldevio.extensions.clickListener
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

class ClearHistoryDialog (
    var activity: Activity,
    var onClick: (it: String)-> Unit) : Dialog(activity) {

    private var binding: DialogClearChatHistoryBinding? = null
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)

        binding = DialogClearChatHistoryBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }

        // The transparent window background lets the layout's own root supply the visible shape
        // instead of the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding?.apply {
            doneButton.clickListener {
                onClick.invoke(editTextDetail.text.toString())
            }
            cancelButton.clickListener{
                dismiss()
            }
        }
    }
}
