/*
 * Shows text labels in a list linked to a ViewPager2, and tapping a row smoothly scrolls the pager
 * to that position. selectedItem stores a selected position and redraws the previous and new rows.
 * Binding then sets the shared Constant.subjectName from the stored position.
 */
package ai.meldevio.adapter

import ai.meldevio.R
import ai.meldevio.extensions.loge
import ai.meldevio.utils.Constant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ViewPagerAdapter(private val items: List<String>, private val viewPager: ViewPager2) :
    RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

    /**
     * A value of -1 means no selection, and binding leaves subjectName unchanged while it holds.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = items[position]

        // The mapping uses selectedPosition, not the row being bound, so every bound row writes
        // the same value. Positions outside 0 to 3 change nothing. For example, after
        // selectedItem(2), binding any row sets "physics".
        when (selectedPosition) {
            0 -> Constant.subjectName = "math"
            1 -> Constant.subjectName = "chemistry"
            2 -> Constant.subjectName = "physics"
            3 -> Constant.subjectName = "general"
        }


        holder.itemView.setOnClickListener {
            viewPager.setCurrentItem(position, true)
            loge("viewPager $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_view_pager_camera, parent, false)
        return ViewHolder(view)
    }

    fun selectedItem(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // Rebinding these rows is what runs the subjectName update in onBindViewHolder.
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.textView)
    }
}
