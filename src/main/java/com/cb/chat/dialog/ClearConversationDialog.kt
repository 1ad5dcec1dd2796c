/*
 * A confirmation dialog whose action clears the conversation with peerId. handleClick deletes the
 * stored messages, hides the conversation and blanks its preview and unread count, then refreshes
 * the owning chat screen and dismisses. The owner activity is set from the constructing context so
 * that handleClick can reach that screen; onClick simply forwards to handleClick.
 */
package com.cb.chat.dialog

import account.AccountManager
import android.app.Activity
import android.content.Context
import android.view.View
import com.applovin.impl.a.a.b.a.SharedClickListener
import com.cb.chat.R
import com.cb.chat.ui.ChattingActivity
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import dialog.CloseableDialog

/** Asks before clearing the messages of the conversation with peerId. */
class ClearConversationDialog(context: Context, private val peerId: String?) : CloseableDialog(
    context, context.getString(R.string.chat_clear_message), context.getString(R.string.chat_clear)
) {
    init {
        // Only an Activity context becomes the owner. With any other context, ownerActivity stays
        // null and no chat is refreshed.
        if (context is Activity) setOwnerActivity(context)
    }

    override fun actionListener(): View.OnClickListener = SharedClickListener(this, 2)

    companion object {
        /**
         * Deletes the conversation's messages, takes it off the conversation list, shows the
         * emptied chat and closes the dialog.
         */
        @JvmStatic
        fun handleClick(dialog: ClearConversationDialog, view: View) {
            val userId = AccountManager.getInstance().currentUserId()
            val peerId = dialog.peerId
            // Without a signed-in user or a peer id nothing is deleted, but the chat is still
            // refreshed and the dialog still closes.
            if (userId != null && peerId != null) {
                (IMCore.getService(MessageService::class.java) as MessageService).deleteMessages(userId, peerId)
                (IMCore.getService(ConversationService::class.java) as ConversationService)
                    .getConversation(userId, peerId)?.apply {
                        lastMessage = null
                        unreadCount = 0
                        isHidden = true
                    }
            }
            (dialog.ownerActivity as? ChattingActivity)?.refresh()
            dialog.dismiss()
        }

        @JvmStatic
        fun onClick(dialog: ClearConversationDialog, view: View) = handleClick(dialog, view)
    }
}
