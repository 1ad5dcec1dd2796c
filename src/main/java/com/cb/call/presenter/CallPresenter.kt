package com.cb.call.presenter

import account.AccountManager
import androidx.lifecycle.viewModelScope
import com.applovin.exoplayer2.b.d0_2
import com.cb.base.basics.BasePresenter
import com.cb.http.HttpResult
import com.cb.http.model.CallModel
import com.cb.http.repository.ReportRepo
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.IMMessage
import com.cb.rtm.im.service.MessageService
import com.cb.videocall.activity.CallActivity
import com.library.common.handler.ThreadPool
import conversation.ConversationInfo
import kotlinx.coroutines.launch

/** The call screen's requests: the anchor's profile, likes and messages to the anchor. */
class CallPresenter : BasePresenter<CallActivity>() {
    private val messages get() = IMCore.getService(MessageService::class.java) as MessageService

    fun doAnchorLike(anchorId: String?) {
        anchorId?.toIntOrNull()?.let { ReportRepo.reportEvent(it, "like") }
    }

    /** Sends [text] to the anchor and shows it in the call's chat. */
    fun sendTextMessage(text: String?, anchorId: String?) {
        val message = message(IMMessage.TYPE_TEXT, text, anchorId) ?: return
        messages.sendMessage(message)
        view?.showChatMessage(message)
    }

    /** Sends a notice the anchor's app shows as a toast. */
    fun sendToastMessageText(text: String, anchorId: String?) {
        message(IMMessage.TYPE_TOAST, text, anchorId)?.let { messages.sendMessage(it) }
    }

    /** Loads the anchor's profile and hands it to the screen as its conversation info. */
    fun loadPeer(anchorId: String?) {
        val id = anchorId?.toLongOrNull() ?: return
        viewModelScope.launch {
            val result = CallModel(lifecycle).getAnchorProfile(id)
            if (result !is HttpResult.Success) return@launch
            val info = ConversationInfo(AccountManager.getInstance().currentUserId(), anchorId).apply {
                name = result.value.nickname
                avatar = result.value.avatar
                online = result.value.online
            }
            ThreadPool.post(d0_2(7, view, info))
        }
    }

    private fun message(type: String, text: String?, toId: String?): IMMessage? {
        val fromId = AccountManager.getInstance().currentUserId()
        if (text.isNullOrBlank() || fromId == null || toId == null) return null
        return IMMessage(fromId, toId, type, text)
    }
}
