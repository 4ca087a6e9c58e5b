package ai.meldevio.curve_bottom_nav

import ai.meldevio.R
import ai.meldevio.databinding.BottomNavigationItemBinding
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

/**
 * Bottom bar with one cell per added model, spread evenly. The selected cell's icon sits raised
 * in a filled circle; the others show the icon alone. A tap on another cell selects it and calls
 * the click listener; show() only selects and never calls the listener.
 */
class CurvedBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class Model(val id: Int, val title: String, val icon: Int)

    private val row = LinearLayout(context)
    private val models = ArrayList<Model>()
    private val cells = ArrayList<BottomNavigationItemBinding>()

    /**
     * May name an id not added yet; that cell is shown selected once it is added.
     */
    private var selectedId = -1

    /**
     * Kept for the curve around the selected cell; the plain bar draws no curve.
     */
    private var curveRadius = 0f
    private var onClickMenuListener: ((Model) -> Unit)? = null

    private val selectedColor = ContextCompat.getColor(context, R.color.app_color_blue)
    private val unselectedColor = ContextCompat.getColor(context, R.color.text_color_black_light)
    private val raise = 6 * resources.displayMetrics.density

    init {
        row.orientation = LinearLayout.HORIZONTAL
        addView(
            row,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    fun add(model: Model) {
        val cell = BottomNavigationItemBinding.inflate(LayoutInflater.from(context), row, false)
        cell.iconIv.setImageResource(model.icon)
        cell.fl.contentDescription = model.title
        cell.fl.setOnClickListener {
            if (model.id != selectedId) {
                show(model.id, true)
                onClickMenuListener?.invoke(model)
            }
        }
        row.addView(
            cell.root,
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        )
        models.add(model)
        cells.add(cell)
        updateCell(cell, model.id == selectedId, false)
    }

    fun setCurveRadius(radius: Float) {
        curveRadius = radius
    }

    fun setOnClickMenuListener(listener: (Model) -> Unit) {
        onClickMenuListener = listener
    }

    fun show(id: Int, animate: Boolean = true) {
        selectedId = id
        models.forEachIndexed { index, model ->
            updateCell(cells[index], model.id == id, animate)
        }
    }

    private fun updateCell(cell: BottomNavigationItemBinding, selected: Boolean, animate: Boolean) {
        cell.fabView.background = if (selected) {
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(selectedColor)
            }
        } else {
            null
        }
        cell.iconIv.setColorFilter(if (selected) Color.WHITE else unselectedColor)
        cell.fl.isSelected = selected
        val lift = if (selected) -raise else 0f
        if (animate) {
            cell.fabView.animate().translationY(lift).setDuration(200).start()
        } else {
            cell.fabView.translationY = lift
        }
    }
}
