/*
 * Binds onboarding pages, each with a looping Lottie animation and a large and a small text. The
 * holder reads its item from the adapter's list by position, so the list order sets the page
 * order.
 */
package ai.meldevio.adapter

import ai.meldevio.databinding.ItemBoardingScreenBinding
import ai.meldevio.extensions.loge
import ai.meldevio.model.OnBoardingItem

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class OnBoardingAdapter(private val boardingList: ArrayList<OnBoardingItem>) :
    RecyclerView.Adapter<OnBoardingAdapter.OnBoardingAdapterHolder>() {

    inner class OnBoardingAdapterHolder(itemBinding: ItemBoardingScreenBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Set once in init from the constructor argument and used by bind.
         */
        var binding: ItemBoardingScreenBinding

        init {
            binding = itemBinding
        }

        fun bind(position: Int) {
            val item = boardingList[position]
            with(binding) {
                lottieAnimationView.setAnimation(item.lottie)
                // An infinite repeat keeps the animation looping. Playback restarts on every bind,
                // including when a recycled holder shows a different page.
                lottieAnimationView.repeatCount = ValueAnimator.INFINITE
                lottieAnimationView.playAnimation()
                lottieAnimationView.speed = 1f
                largeText.text = item.largeText
                smallText.text = item.smallText
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingAdapterHolder {
        return OnBoardingAdapterHolder(
            ItemBoardingScreenBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // Writes the list size to the log on every call, and RecyclerView asks for the count many
        // times.
        loge(boardingList.size.toString())
        return boardingList.size
    }

    override fun onBindViewHolder(holder: OnBoardingAdapterHolder, position: Int) {
        holder.bind(position)
    }
}
