/*
 * Lists languages with a flag, name and translation, and tracks one selected row by position
 * through a radio button. A tap on a row or on its radio button clears the isLanguageSelected
 * preference, moves the selection, redraws the old and new rows, and passes the chosen item to
 * clickListener. While that preference is true, bind leaves the radio buttons as they are.
 */
package ai.meldevio.adapter

import ai.meldevio.databinding.ItemLanguagesBinding
import ai.meldevio.helper.LanguageData
import ai.meldevio.utils.Preferences

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class LanguageAdapter(
    var languageList: ArrayList<LanguageData>,
    var clickListener: (LanguageData, position: Int) -> Unit,
    private var selectedPosition: Int = 0
) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {


    inner class LanguageViewHolder(private val binding: ItemLanguagesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LanguageData) {
            binding.flagIcon.setImageResource(item.image)
            binding.textViewNameHeading.text = item.languageName
            binding.textViewNameTranslation.text = item.languageTranslation

            if (!Preferences.getPrefsInstance().isLanguageSelected) {
                binding.radioButton.isChecked = adapterPosition == selectedPosition
            }

            binding.root.setOnClickListener {
                Preferences.getPrefsInstance().isLanguageSelected = false
                updateSelection(adapterPosition)
            }

            binding.radioButton.setOnClickListener {
                Preferences.getPrefsInstance().isLanguageSelected = false
                updateSelection(adapterPosition)
            }
        }

        private fun updateSelection(position: Int) {
            // Proceeds when the position changes, or whenever the current selection is 0. For
            // example, with row 2 selected, tapping row 2 does nothing. With row 0 selected,
            // tapping row 0 notifies row 0 twice and calls clickListener again.
            if (selectedPosition != position || selectedPosition == 0) {
                val previousSelectedPosition = selectedPosition
                selectedPosition = position
                // Both rows are redrawn so bind can uncheck the old radio button and check the new
                // one.
                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(selectedPosition)
                clickListener(languageList[position], position)
            }
        }
    }

    override fun getItemCount(): Int = languageList.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = languageList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemLanguagesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LanguageViewHolder(binding)
    }

    interface OnLanguageItemClick {
        fun onLanguageClick(languageData: LanguageData, position: Int)
    }
}
