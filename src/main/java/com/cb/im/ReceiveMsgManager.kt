package com.cb.im

import com.cb.chat.notification.MessageInAppManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.IMMessage
import com.cb.rtm.im.service.MsgServiceObserver
import message.MessageCallback

/**
 * Hears the IM messages that arrive and tells [listener] of each batch that holds a message to
 * keep (toasts are only shown during a call).
 */
class ReceiveMsgManager : MessageCallback {
    var listener: MessageInAppManager? = null

    init {
        (IMCore.getService(MsgServiceObserver::class.java) as MsgServiceObserver).observerReceiveMessage(this, true)
    }

    override fun onReceive(messages: List<IMMessage>) {
        if (messages.any { it.type != IMMessage.TYPE_TOAST }) {
            listener?.onReceiveMessage()
        }
    }

    companion object {
        val instance = lazy { ReceiveMsgManager() }
    }
}
