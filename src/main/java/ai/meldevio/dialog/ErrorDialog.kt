/*
 * Shows a non-cancelable error message with a single button that calls onOkClick, and that button
 * does not dismiss by itself. The message text is supplied afterwards through setText.
 */
package ai.meldevio.dialog

import ai.meldevio.databinding.DialogErrorlBinding
import ai.meldevio.extensions.clickListener
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

class ErrorDialog (var activity: Activity, var onOkClick: () -> Unit) : Dialog(activity) {

    private var binding: DialogErrorlBinding? = null
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)

        binding = DialogErrorlBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding?.apply {
            cancelButton.clickListener {
                onOkClick.invoke()
            }
        }
    }

    /**
     * binding is created only in onCreate, so calling this before the dialog is shown finds it
     * null and the text is silently dropped.
     */
    fun setText(errorText: String?) {
        binding?.textViewDetail?.text = errorText
    }
}
