/*
 * Shows PDF entries in a RecyclerView with a simpler row than the main list. A tap on the row
 * calls onSimpleClickHistory, and the row's del view calls onDeleteHistory, each with that row's
 * FilesData. The list is kept by reference, so after a delete the caller must remove the entry and
 * notify the adapter.
 */
package ai.meldevio.pdf

import ai.meldevio.databinding.PdfItemHistoryBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PdfViewAdapterHistory(private var list: ArrayList<FilesData>, private val click:OnItemClickHistory):
    RecyclerView.Adapter<PdfViewAdapterHistory.MyViewHolder>(){

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindItem(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
     val binding= PdfItemHistoryBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)
    }


    inner class MyViewHolder(private val binding: PdfItemHistoryBinding):RecyclerView.ViewHolder(binding.root){




        /**
         * Both listeners are replaced on every bind, so a recycled row reports the item it
         * currently shows.
         */
        fun bindItem(item: FilesData){
            with(binding){
                fileName.text=item.fileName
                itemView.setOnClickListener {
                    click.onSimpleClickHistory(item)
                }
                del.setOnClickListener {
                    click.onDeleteHistory(item)
                }


            }
        }

    }


    interface OnItemClickHistory{

        fun onSimpleClickHistory(item: FilesData)
        fun onDeleteHistory(item: FilesData)

    }


}
