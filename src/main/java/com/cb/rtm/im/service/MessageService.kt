package com.cb.rtm.im.service

import com.cb.rtm.im.entity.IMMessage

/** The IM messages: built, stored and sent to peers. */
interface MessageService {
    /** A message carrying a custom message ([IMMessage.custom]). */
    fun generateIMMessage(fromId: String, toId: String, message: Any): IMMessage

    fun insertMessage(message: IMMessage)

    /** Sends to [IMMessage.toId], storing all but toasts; [callback] gets 0 or the error code. */
    fun sendMessage(message: IMMessage, callback: ((Int) -> Unit)? = null)

    /** The stored messages between the two users, oldest first. */
    fun getMessages(userId: String, peerId: String): List<IMMessage>

    fun deleteMessages(userId: String, peerId: String)
}
