/*
 * Bottom sheet that asks for a star rating and routes the choice. The rating bar listener stores
 * each new value in rating. The done button then reads rating: at zero or below it shows a toast
 * and keeps the sheet open; above 3 it calls onRateClick; otherwise it calls onFeedBackClick.
 * After a routed choice, and on cancel, resetRating clears the bar and dismisses.
 */
package ai.meldevio.dialog

import ai.meldevio.R
import ai.meldevio.databinding.DialogRateUsBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.loge
import ai.meldevio.extensions.toast
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.drawable.toDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog

class RateUsDialog(activity: Activity, var onRateClick: () -> Unit, var onFeedBackClick: () -> Unit) : BottomSheetDialog(activity) {

    private var binding: DialogRateUsBinding? = null
    /**
     * Starts at 0.0, so pressing done before touching any star lands in the toast branch.
     */
    private var rating: Double = 0.0
    var activity: Activity

    init {
        this.activity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)

        binding = DialogRateUsBinding.inflate(layoutInflater)
        binding?.root?.let { root ->
            setContentView(root)
        }
        window?.setBackgroundDrawable(0.toDrawable())
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding?.apply {
            ratingbar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
                loge("rating changes: $rating")
                this@RateUsDialog.rating = rating.toDouble()
            }
            doneButton.clickListener {
                when {
                    // For example, 3.0 goes to onFeedBackClick, while 3.5 or 4.0 goes to
                    // onRateClick.
                    rating <= 0 -> {
                        toast(activity, activity.getString(R.string.please_select_star_first))
                        // Returning here skips resetRating, so the sheet stays open for another
                        // try.
                        return@clickListener
                    }

                    rating > 3 -> {
                        onRateClick.invoke()
                    }

                    else -> {
                        onFeedBackClick.invoke()
                    }
                }
                resetRating()
            }
            cancelButton.clickListener {
                resetRating()
            }
        }
    }

    private fun DialogRateUsBinding.resetRating() {
        ratingbar.rating = 0f
        dismiss()
    }
}
