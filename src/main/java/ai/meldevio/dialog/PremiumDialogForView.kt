/*
 * Shows a full-screen, cancelable dialog with two tappable areas, each forwarding to a
 * caller-supplied callback. onCreate inflates the binding, sets its root as content, then wires
 * conPremium to onPreClick and conWatchAd to onWatchAdClick. Neither handler calls dismiss here,
 * so closing is left to the callbacks, back press or an outside touch.
 */
package ai.meldevio.dialog

import ai.meldevio.databinding.DialogPremiumViewBinding
import ai.meldevio.extensions.clickListener
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.drawable.toDrawable

class PremiumDialogForView(
    var activity: Activity,
    private val onPreClick: () -> Unit,
    private val onWatchAdClick: () -> Unit
) : Dialog(activity) {

    private var binding: DialogPremiumViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding = DialogPremiumViewBinding.inflate(layoutInflater)
        binding?.root?.let { root -> setContentView(root) }
        // 0.toDrawable() yields a ColorDrawable of color 0, which is fully transparent, so only
        // the layout's own backgrounds show.
        window?.setBackgroundDrawable(0.toDrawable())
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding?.apply {
            conPremium.clickListener { onPreClick.invoke() }
            conWatchAd.clickListener { onWatchAdClick.invoke() }
        }
    }
}
