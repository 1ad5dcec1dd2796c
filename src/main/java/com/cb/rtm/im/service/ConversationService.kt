package com.cb.rtm.im.service

import account.AccountManager
import com.cb.rtm.im.entity.Conversation
import com.cb.rtm.im.entity.IMMessage

/** The conversations of the users of this device, each between [Conversation.userId] and a peer. */
class ConversationService {
    private val conversations = LinkedHashMap<String, Conversation>()

    @Synchronized
    fun getConversation(userId: String, peerId: String): Conversation? = conversations["$userId/$peerId"]

    fun generateConversation(userId: String, peerId: String): Conversation? = Conversation(userId, peerId)

    @Synchronized
    fun addConversation(conversation: Conversation?) {
        conversation ?: return
        conversations["${conversation.userId}/${conversation.peerId}"] = conversation
    }

    /** Makes [message] the last one of its conversation with the current user, counting it unread if it came in. */
    @Synchronized
    fun addOrUpdateConversation(message: IMMessage) {
        val incoming = message.fromId != AccountManager.getInstance().currentUserId()
        val userId = if (incoming) message.toId else message.fromId
        val peerId = if (incoming) message.fromId else message.toId
        val conversation = getConversation(userId, peerId) ?: Conversation(userId, peerId).also { addConversation(it) }
        conversation.lastMessage = message
        if (incoming) conversation.unreadCount++
    }

    /** The shown conversations of [userId], the latest first. */
    @Synchronized
    fun getConversations(userId: String): List<Conversation> =
        conversations.values.filter { it.userId == userId && !it.isHidden }.sortedByDescending { it.lastMessage?.time ?: 0 }
}
