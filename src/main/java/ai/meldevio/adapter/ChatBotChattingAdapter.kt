package ai.meldevio.adapter

import ai.meldevio.databinding.ItemChatBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.gone
import ai.meldevio.extensions.updateChatPosition
import ai.meldevio.extensions.visible
import ai.meldevio.helper.SettingScreenHelper
import ai.meldevio.model.ChatModel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * One row per user message: the question on top and, once it has arrived, the AI reply below it.
 * The two lists are parallel, so index i of the AI list answers index i of the user list; a row
 * whose reply is not in yet shows the question alone.
 */
class ChatBotChattingAdapter(private val context: Context) :
    RecyclerView.Adapter<ChatBotChattingAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root)

    private var userList: MutableList<ChatModel> = mutableListOf()
    private var aiList: MutableList<ChatModel> = mutableListOf()
    private var onSpeakItemClick: ((String) -> Unit)? = null

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            textViewUser.text = userList[position].message ?: userList[position].response

            if (position < aiList.size) {
                val aiText = aiList[position].response ?: aiList[position].message ?: ""
                conRep.visible()
                textViewAiResponse.setLaTeXText(aiText)

                speakButton.clickListener {
                    onSpeakItemClick?.invoke(aiText)
                }
                copyButton.clickListener {
                    textViewAiResponse.copyPlainText()
                }
                shareButton.clickListener {
                    SettingScreenHelper.shareText(context, aiText)
                }
            } else {
                // The reply for this question is still on its way.
                conRep.gone()
            }
        }

        // The chat screen sets this hook to keep the newest row in view; elsewhere it is null.
        if (position == userList.size - 1) {
            updateChatPosition?.invoke()
        }
    }

    /**
     * Both lists are kept by reference, so the caller adds to them and calls this again to
     * refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setArrayList(userList: MutableList<ChatModel>, aiList: MutableList<ChatModel>) {
        this.userList = userList
        this.aiList = aiList
        notifyDataSetChanged()
    }

    fun setOnSpeakItemClick(listener: (String) -> Unit) {
        onSpeakItemClick = listener
    }
}
