/*
 * Lists the current user's conversations and fills in each peer's name, avatar and online state.
 * refresh rebuilds every row from ConversationService, copies the peer details cached in peers and
 * toggles the empty view. For each peer not yet cached, it stores the row and loads its details in
 * a coroutine, then refreshes again. It runs on each resume and on each incoming message while the
 * view exists. The observer is registered in initData and removed in onDestroyView.
 */
package com.cb.chat.ui

import account.AccountManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.framework.BaseFragment
import com.cb.chat.R
import com.cb.chat.adapter.ConversationListAdapter
import com.cb.chat.displayText
import com.cb.chat.loadPeer
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.IMMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MsgServiceObserver
import conversation.ConversationInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import message.MessageCallback

/** The message tab: the user's IM conversations, shown again on resume and on each incoming message. */
@Route(path = "/im/conversation/fragment")
class ConversationListFragment : BaseFragment<Any?, Any?>(), MessageCallback {
    private val adapter = ConversationListAdapter()
    /**
     * Peer details by peer id, kept across refreshes. A peer is put here before its load finishes,
     * so a later refresh does not load it again.
     */
    private val peers = HashMap<String, ConversationInfo>()
    private val scope = MainScope()
    private val observer get() = IMCore.getService(MsgServiceObserver::class.java) as MsgServiceObserver

    override fun createPresenter(): Any? = null

    override fun getLayoutResId() = R.layout.fragment_conversation_list

    override fun initView(savedInstanceState: Bundle?) {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_conversation_list)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    override fun initData() {
        observer.observerReceiveMessage(this, true)
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onReceive(messages: List<IMMessage>) {
        // refresh calls requireView, so it runs only while the view exists.
        if (view != null) refresh()
    }

    private fun refresh() {
        val userId = AccountManager.getInstance().currentUserId()
        val conversations = if (userId == null) emptyList()
        else (IMCore.getService(ConversationService::class.java) as ConversationService).getConversations(userId)
        adapter.items = conversations.map { conversation ->
            ConversationInfo(userId, conversation.peerId).apply {
                lastMessage = conversation.lastMessage?.displayText()
                // A conversation without a last message gets time 0.
                time = conversation.lastMessage?.time ?: 0
                unreadCount = conversation.unreadCount
                peers[conversation.peerId]?.let { name = it.name; avatar = it.avatar; online = it.online }
            }
        }
        adapter.notifyDataSetChanged()
        requireView().findViewById<View>(R.id.tv_conversation_empty)!!.visibility =
            if (conversations.isEmpty()) View.VISIBLE else View.GONE
        // Example: with peers empty and rows for A and B, both are cached and two loads start. The
        // refresh after each load copies their details and finds nothing new to load.
        adapter.items.filter { it.peerId !in peers }.forEach { row ->
            peers[row.peerId!!] = row
            scope.launch {
                loadPeer(row)
                // The view may be gone by the time the load returns.
                if (view != null) refresh()
            }
        }
    }

    override fun onDestroyView() {
        observer.observerReceiveMessage(this, false)
        super.onDestroyView()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
