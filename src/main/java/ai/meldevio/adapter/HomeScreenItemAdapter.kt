/*
 * Shows a fixed list of six home-screen labels, read from string resources, with an icon matched
 * to each label by position. setArray supplies the icons. Icons and tap handling appear only after
 * it has been called. onItemClick receives the tapped label and its position.
 */
package ai.meldevio.adapter

import ai.meldevio.R
import ai.meldevio.databinding.ItemHomeBinding
import ai.meldevio.extensions.clickListener

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class HomeScreenItemAdapter(context: Context) : RecyclerView.Adapter<HomeScreenItemAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemHomeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Labels are resolved once, when the adapter is built, so they use the context given then.
     * Their order fixes positions 0 to 5.
     */
    private val arrayOfHomeItems = arrayOf(
        context.getString(R.string.math_solution_n),
        context.getString(R.string.chemistry_solution_n),
        context.getString(R.string.physics_solution_n),
        context.getString(R.string.general_solution_n),
        context.getString(R.string.voice_solution_n),
        context.getString(R.string.saved_solution_n)
    )

    /**
     * Stays null until setArray runs. It must have at least as many entries as the label array,
     * because the same position indexes both.
     */
    private var arrayOfHomeIcons: Array<Int>? = null

    override fun getItemCount(): Int {
        return arrayOfHomeItems.size
    }

    var onItemClick: ((item: String, itemNo: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            textView.text = arrayOfHomeItems[position]
            // Without icons a row gets text only and no click listener, so taps on it report
            // nothing.
            arrayOfHomeIcons?.let { icons ->
                imageView.setBackgroundResource(icons[position])
                itemView.clickListener {
                    onItemClick?.invoke(arrayOfHomeItems[position], position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setArray(arrayOfHomeIcons: Array<Int>) {
        // Nothing is notified here, so rows already bound stay without icons until the list
        // rebinds them.
        this.arrayOfHomeIcons = arrayOfHomeIcons
    }
}
