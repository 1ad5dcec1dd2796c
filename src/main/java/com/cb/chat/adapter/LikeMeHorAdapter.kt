package com.cb.chat.adapter

import android.view.View
import com.cb.chat.openChat
import com.net.httpworker.entity.anchor.LikeMeAnchor

/** The row of anchors who like the user. */
class LikeMeHorAdapter {
    companion object {
        /** Opens the chat with the tapped anchor. */
        @JvmStatic
        fun onAnchorClick(adapter: LikeMeHorAdapter, anchor: LikeMeAnchor, view: View) {
            openChat(view.context, anchor.id.toString())
        }
    }
}
