/*
 * Shows PDF entries in a RecyclerView, one row per FilesData, and passes taps to a caller-supplied
 * OnItemClick. A row tap goes to onItemClick. The row's menu button opens a styled popup whose
 * rename, delete and share entries call the matching callback with that row's item. The list is
 * held by reference and never changed here, so the caller must edit it and notify the adapter.
 */
package ai.meldevio.pdf

import ai.meldevio.R
import ai.meldevio.databinding.PdfItemViewBinding
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field
import java.lang.reflect.Method

class PdfViewAdapter(private var list: ArrayList<FilesData>, onItemClick:OnItemClick):
    RecyclerView.Adapter<PdfViewAdapter.MyViewHolder>(){
    private val click: OnItemClick = onItemClick

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindItem(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
     val binding= PdfItemViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)
    }


    inner class MyViewHolder(private val binding: PdfItemViewBinding):RecyclerView.ViewHolder(binding.root){



        // Forces the popup to show menu icons via the internal "mPopup" helper
        private fun enablePopupMenuIcons(popupMenu: PopupMenu) {
            // Exceptions from the reflective lookup are caught and printed. If the field or method
            // is absent, the menu still opens, just without forced icons.
            try {
                val fields: Array<Field> = popupMenu.javaClass.declaredFields
                for (field in fields) {
                    if ("mPopup" == field.name) {
                        field.isAccessible = true
                        // field[popupMenu] reads the field's value from this PopupMenu instance.
                        // setForceShowIcon is then looked up on that value's runtime class, not on
                        // a compiled type.
                        val menuPopupHelper = field[popupMenu]
                        val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                        val setForceIcons: Method =
                            classPopupHelper.getMethod("setForceShowIcon", Boolean::class.java)
                        setForceIcons.invoke(menuPopupHelper, true)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun setMenuItemTextColor(popupMenu: PopupMenu, color: Int) {
            val menu = popupMenu.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // A span over the full title length recolors all of its text; for a 4-character
                // title the span covers indices 0 to 4.
                val spannable = SpannableString(item.title)
                spannable.setSpan(
                    ForegroundColorSpan(color), 0, spannable.length, 0
                )
                item.title = spannable
            }
        }

        private fun showPopupMenu(view: View, item: FilesData) {
            val popupMenu = PopupMenu(view.context, view, 0, 0,
                R.style.CustomPopupMenu)

            popupMenu.inflate(R.menu.pdf_item_menu)

            // Icons and text color are set after inflate because both act on the items inflate has
            // just added; called earlier, they would find an empty menu.
            enablePopupMenuIcons(popupMenu)

            setMenuItemTextColor(popupMenu, ContextCompat.getColor(view.context, R.color.black))
            // Returning true marks the click as handled; ids not listed fall through to false.
            popupMenu.setOnMenuItemClickListener { clickItem ->
                when (clickItem.itemId) {
                    R.id.action_rename -> {
                        click.onRename(item)
                        true
                    }
                    R.id.action_delete -> {
                        click.onDelete(item)
                        true
                    }
                    R.id.action_share -> {
                        click.onShare(item)
                        true
                    }
                    else -> false
                }
            }
            popupMenu.show()
        }

        /**
         * Listeners are set anew on every bind, so a recycled holder calls back with the item it
         * now shows, not the one from its earlier position.
         */
        fun bindItem(item: FilesData){
            with(binding){
                fileName.text=item.fileName
                itemView.setOnClickListener {
                    click.onItemClick(item)
                }
                showMenu.setOnClickListener { showPopupMenu(it,item) }

            }
        }

    }


    interface OnItemClick{

        fun onItemClick(item: FilesData)
        fun onDelete(item: FilesData)
        fun onRename(item: FilesData)
        fun onShare(item: FilesData)

    }


}
