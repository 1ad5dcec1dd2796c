/*
 * Binds each chat message to one row, aligned and coloured by whether userId sent it, with its
 * stored translation shown beneath it. Translations live in a map keyed by message id, so they
 * survive rebinding and recycling. VIP notices, the peer's plain text and all other messages each
 * get their own click handling. The static onClick finds the adapter and row by walking up from
 * the tapped view, and translateResult stores a finished translation and redraws that row.
 */
package com.cb.chat.adapter

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ChatClickRouter
import androidx.recyclerview.widget.RecyclerView
import callbacks.MultiActionClickListener
import callbacks.TranslateRunnable
import callbacks.TranslateTextRunnable
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.cb.chat.customOf
import com.cb.chat.dialog.TranslateDialog
import com.cb.chat.displayText
import com.cb.rtm.im.entity.IMMessage
import com.cb.rtm.im.entity.custom.OfficialVipMessage
import com.cb.storeui.vip.VipPurchaseActivity
import com.library.common.handler.ThreadPool
import conversation.ConversationInfo

/** One chat's messages: the user's on the right, the peer's on the left, with their translations. */
class ChattingAdapter(context: Context, private val userId: String?) : BaseRVAdapter<IMMessage>(context) {
    /**
     * Keyed by msgId rather than position, so a translation stays with its message when rows
     * shift.
     */
    private val translations = HashMap<String, String>()

    override fun getLayoutId(viewType: Int) = R.layout.item_chatting_message

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val message = mList[position]
        // A null userId counts as mine only for messages whose fromId is also null.
        val mine = message.fromId == userId
        holder.getView<LinearLayout>(R.id.ll_chat_row).gravity = if (mine) Gravity.END else Gravity.START
        val content = holder.getView<TextView>(R.id.tv_chat_content)
        content.text = message.displayText()
        content.setBackgroundResource(if (mine) R.color.chat_bubble_mine else R.color.chat_bubble_peer)
        content.setTextColor(content.context.getColor(if (mine) R.color.chat_bubble_mine_text else R.color.chat_text))
        val vip = message.customOf(OfficialVipMessage::class.java)
        // The listener is set on every bind, null included, so a recycled row never keeps the
        // previous message's listener.
        content.setOnClickListener(
            when {
                vip != null -> MultiActionClickListener(0, vip, this)
                // Only the peer's plain text is tappable; the user's own messages and other types
                // get no listener.
                !mine && message.type == IMMessage.TYPE_TEXT -> ChatClickRouter(message.content.orEmpty(), 1)
                else -> null
            }
        )
        val translation = holder.getView<TextView>(R.id.tv_chat_translation)
        translation.text = translations[message.msgId]
        // Recycled rows may carry another message's translation, so a message without one hides
        // the field.
        translation.visibility = if (translation.text.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows text as the translation of the message at position; an empty text shows nothing. */
    fun translateResult(text: String?, position: Int, message: ConversationInfo) {
        // Null or empty results, and positions outside the current list, are dropped.
        if (text.isNullOrEmpty() || position !in mList.indices) return
        translations[mList[position].msgId] = text
        notifyItemChanged(position)
    }

    companion object {
        /** Offers to translate a tapped text; in a chat, the translation also shows under its message. */
        @JvmStatic
        fun onClick(view: View, text: String) {
            // Walks up from the tapped view to the nearest RecyclerView. Outside a list, or in a
            // list with another adapter, only the dialog opens.
            val list = generateSequence(view.parent) { it.parent }.filterIsInstance<RecyclerView>().firstOrNull()
            val adapter = list?.adapter as? ChattingAdapter
            // findContainingItemView maps a view nested at any depth to its row, whose adapter
            // position is then read.
            val position = list?.findContainingItemView(view)?.let { list.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
            if (adapter == null || position !in adapter.mList.indices) return TranslateDialog(view.context, text).show()
            val message = ConversationInfo(adapter.userId, adapter.mList[position].fromId)
            // A null result posts TranslateRunnable and a text posts TranslateTextRunnable; both
            // carry the row's position, the adapter and a ConversationInfo built for this message.
            TranslateDialog(view.context, text) { result ->
                view.post(if (result == null) TranslateRunnable(position, adapter, message) else TranslateTextRunnable(adapter, result, position, message))
            }.show()
        }

        /** Hands t to handler on the main thread, where the chat's views may be touched. */
        @JvmStatic
        fun consumeWith(t: Any?, handler: (Any?) -> Unit) {
            ThreadPool.runOnUiThread { handler(t) }
        }

        /** Opens the VIP store from a VIP notice. */
        @JvmStatic
        fun onOfficialVipMessageClick(message: OfficialVipMessage, adapter: ChattingAdapter, view: View) {
            view.context.startActivity(Intent(view.context, VipPurchaseActivity::class.java))
        }
    }
}
