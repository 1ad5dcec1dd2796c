/*
 * The chat screen for one peer. initView reads the peer id and the customer service flag from the
 * intent and wires the buttons. initData loads the peer's name and avatar in a coroutine,
 * registers for incoming messages and shows the stored messages. refresh is the one path that
 * redraws the list: it reloads every message between the user and the peer from MessageService,
 * scrolls to the last one and zeroes the conversation's unread count. send, onReceive and initData
 * each end in refresh; onDestroy unregisters the observer and cancels the coroutine scope.
 */
package com.cb.chat.ui

import account.AccountManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ChatClickRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.chat.R
import com.cb.chat.adapter.ChattingAdapter
import com.cb.chat.dialog.MessageMoreFuncDialog
import com.cb.chat.loadPeer
import com.cb.chat.quickreply.QuickReplyDialog
import com.cb.router.provider.CallingServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.IMMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.MsgServiceObserver
import conversation.ConversationInfo
import image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import message.MessageCallback

/** The chat with `peerId`: the peer, the conversation's messages from the IM store, a text box; no call for customer service. */
@Route(path = "/im/chat/activity")
class ChattingActivity : BaseActivity<Any?, Any?>(), MessageCallback {
    var peerId: String? = null
        private set
    /**
     * Read anew on each access, so a change of account is picked up at the next refresh.
     */
    private val userId get() = AccountManager.getInstance().currentUserId()
    private val scope = MainScope()
    /**
     * Looked up from IMCore at each use rather than kept in a field.
     */
    private val messageService get() = IMCore.getService(MessageService::class.java) as MessageService
    private lateinit var adapter: ChattingAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var input: EditText

    override fun getLayoutResId() = R.layout.activity_chatting

    private fun <T : View> find(id: Int): T = findViewById<T>(id)!!

    override fun initView(savedInstanceState: Bundle?) {
        peerId = intent.getStringExtra("peerId")
        // The title shows the raw id until initData's coroutine has loaded the peer's name.
        find<TextView>(R.id.tv_chat_name).text = peerId
        // Customer service chats hide the call button. The extra defaults to false, so an intent
        // without it shows the button.
        find<View>(R.id.tv_chat_call).visibility =
            if (intent.getBooleanExtra("isCustomService", false)) View.GONE else View.VISIBLE
        input = find(R.id.et_chat_input)
        adapter = ChattingAdapter(this, userId)
        recyclerView = find(R.id.rv_chat_messages)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The five buttons share one router type; handleClick tells them apart by view id.
        for (id in intArrayOf(R.id.tv_chat_back, R.id.tv_chat_call, R.id.tv_chat_more, R.id.tv_chat_quick_reply, R.id.tv_chat_send)) {
            find<View>(id).setOnClickListener(ChatClickRouter(this, 4))
        }
    }

    override fun initData() {
        val info = ConversationInfo(userId, peerId)
        // The coroutine runs on MainScope, so the name and avatar are set on the main thread. The
        // id stays as the title when the loaded name is null.
        scope.launch {
            loadPeer(info)
            info.name?.let { find<TextView>(R.id.tv_chat_name).text = it }
            ImageLoader.display(this@ChattingActivity, info.avatar, find<ImageView>(R.id.iv_chat_avatar), R.drawable.img_round_default_avatar)
        }
        (IMCore.getService(MsgServiceObserver::class.java) as MsgServiceObserver).observerReceiveMessage(this, true)
        refresh()
    }

    /** Shows the conversation's messages, the latest in view, and marks them read. */
    fun refresh() {
        // With no user or no peer, the list is left as it is and the unread count is not touched.
        val user = userId ?: return
        val peer = peerId ?: return
        adapter.clear()
        adapter.addAll(messageService.getMessages(user, peer))
        // Skipped for an empty conversation, where the last position would be -1.
        if (adapter.itemCount > 0) recyclerView.scrollToPosition(adapter.itemCount - 1)
        (IMCore.getService(ConversationService::class.java) as ConversationService).getConversation(user, peer)?.unreadCount = 0
    }

    override fun onReceive(messages: List<IMMessage>) {
        // Messages from other peers do not redraw this chat.
        if (messages.any { it.fromId == peerId }) refresh()
    }

    private fun send() {
        val text = input.text.toString()
        val user = userId ?: return
        val peer = peerId ?: return
        // Text of spaces alone is not sent, and the box keeps its content.
        if (text.isBlank()) return
        messageService.sendMessage(IMMessage(user, peer, IMMessage.TYPE_TEXT, text))
        // Cleared only after sendMessage returns, then refresh reloads the list.
        input.setText("")
        refresh()
    }

    override fun onDestroy() {
        (IMCore.getService(MsgServiceObserver::class.java) as MsgServiceObserver).observerReceiveMessage(this, false)
        // Cancelling stops a peer load still running, so it does not touch the views of a
        // destroyed activity.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /** The chat's buttons: back, video call, more functions, quick reply and send. */
        @JvmStatic
        fun handleClick(activity: ChattingActivity, view: View) {
            when (view.id) {
                R.id.tv_chat_back -> activity.finish()
                R.id.tv_chat_call -> CallingServiceProvider.call("chat", activity.peerId)
                // The dialog gets the peer id in its arguments under "peerId".
                R.id.tv_chat_more -> MessageMoreFuncDialog().showDialog(activity, bundleOf("peerId" to activity.peerId))
                // A chosen reply replaces the input text but is not sent; the user still taps
                // send.
                R.id.tv_chat_quick_reply -> QuickReplyDialog(activity) { activity.input.setText(it) }.show()
                R.id.tv_chat_send -> activity.send()
            }
        }

        @JvmStatic
        fun onClick(activity: ChattingActivity, view: View) = handleClick(activity, view)
    }
}
