/*
 * Subscribes itself to incoming IM messages when constructed. It calls listener once per batch
 * that holds any non-toast message. instance builds it on first access to its value.
 */
package com.cb.im

import com.cb.chat.notification.MessageInAppManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.IMMessage
import com.cb.rtm.im.service.MsgServiceObserver
import message.MessageCallback

/** Tells [listener] of incoming IM messages other than in-call toasts. */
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
