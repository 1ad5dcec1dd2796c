package com.cb.rtm.im.service

import com.cb.rtm.im.entity.IMMessage

/** The IM messages: built, stored and sent to peers. */
interface MessageService {
    /** A message from [fromId] to [toId] carrying a custom message ([IMMessage.custom]). */
    fun generateIMMessage(fromId: String, toId: String, message: Any): IMMessage

    /** Stores a message without sending it. */
    fun insertMessage(message: IMMessage)

    /** Sends [message] to its [IMMessage.toId]; texts are also stored and shown in the conversation. [callback] gets 0 or the error code. */
    fun sendMessage(message: IMMessage, callback: ((Int) -> Unit)? = null)

    /** The stored messages between the two users, oldest first. */
    fun getMessages(userId: String, peerId: String): List<IMMessage>

    /** Deletes the stored messages between the two users. */
    fun deleteMessages(userId: String, peerId: String)
}
