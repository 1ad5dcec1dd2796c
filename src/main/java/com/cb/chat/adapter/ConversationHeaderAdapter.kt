package com.cb.chat.adapter

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cb.chat.openChat
import com.cb.chat.ui.WhoLikeMeActivity
import conversation.ConversationInfo

/** The entries above the conversation list: who likes the user, and pinned conversations. */
class ConversationHeaderAdapter {
    companion object {
        /** Opens the list of who likes the user. */
        @JvmStatic
        fun onHeaderClick(adapter: ConversationHeaderAdapter, view: View) {
            view.context.startActivity(Intent(view.context, WhoLikeMeActivity::class.java))
        }

        /** Marks the pinned conversation read, hiding its unread count, and opens its chat. */
        @JvmStatic
        fun onHeaderItemClick(unreadView: TextView, info: ConversationInfo, view: View) {
            info.unreadCount = 0
            unreadView.visibility = View.GONE
            openChat(view.context, info.peerId)
        }
    }
}
