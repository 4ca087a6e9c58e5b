/*
 * Presents an exit confirmation as a cancelable bottom sheet that may carry a small native ad.
 * onCreate inflates the layout and wires exit to finish the activity stack with finishAffinity and
 * end the process. It wires cancel to dismiss and finally checks whether an ad may be loaded. The
 * ad check must follow inflation because showNative works through binding and does nothing while
 * it is null.
 */
package ai.meldevio.dialog

import ai.meldevio.R
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.databinding.DialogExitBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.utils.Preferences
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExitDialog (var activity: Activity, private val isShowAd: Boolean) : BottomSheetDialog(activity) {


    private var binding: DialogExitBinding? = null

    private fun checkIfAdAllowed() {
        // All three conditions must hold: the caller asked for an ad, the device is online, and
        // the user has not purchased. Otherwise the ad area keeps the visibility set in the
        // layout.
        if (isShowAd && activity.isInternetAvailable() && !Preferences.getPrefsInstance().isPurchased()) {
            // Load Ad
            showNative()
        }
    }


    private fun showNative() {
        binding?.let {
            it.adLayout.root.visibility = View.VISIBLE
            // Both the ad container and its shimmer child are made visible before the load call
            // starts.
            it.adLayout.shimmerContainerSmall.visibility = View.VISIBLE

            NativeAdsManager.loadAndShowNativeAd(
                activity,
                it.adLayout.shimmerContainerSmall,
                activity.getString(R.string.native_exit),
                R.layout.native_small,
                it.adLayout.nativeAdFrame
            ) {}

        }

    }


    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)

        binding = DialogExitBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding?.apply {
            exitButton.clickListener {
                activity.finishAffinity()
                System.exit(0)
                dismiss()
            }

            cancelButton.clickListener {
                dismiss()
            }
        }

        checkIfAdAllowed()
    }
}
