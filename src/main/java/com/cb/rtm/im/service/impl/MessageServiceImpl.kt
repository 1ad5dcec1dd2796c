/*
 * Keeps this process's IM messages in a list, records them in ConversationService, and carries
 * each one to or from peers as the Gson JSON of the whole IMMessage inside an RTM text message. On
 * creation it adds itself to RtmManager's listeners, so incoming peer messages arrive at
 * onMessageReceived. There they are stored the same way sent messages are, then posted on
 * ThreadPool to each registered MessageCallback. Toast messages are sent and delivered, but they
 * are neither stored nor counted in conversations.
 */
package com.cb.rtm.im.service.impl

import app.rtm.callback.RtmEventListener
import com.applovin.exoplayer2.b.f0_2
import com.cb.rtm.RtmManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.IMMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.MsgServiceObserver
import com.google.gson.Gson
import com.library.common.handler.ThreadPool
import io.agora.rtm.RtmMessage
import message.MessageCallback
import java.util.concurrent.CopyOnWriteArraySet

/** The messages of this run, in memory. */
class MessageServiceImpl : MessageService, MsgServiceObserver, RtmEventListener {
    private val gson = Gson()
    private val messages = ArrayList<IMMessage>()
    private val observers = CopyOnWriteArraySet<MessageCallback>()
    /**
     * Looked up on each use; a plain field would read IMCore's map from this constructor while
     * IMCore is still building that map.
     */
    private val conversations get() = IMCore.getService(ConversationService::class.java) as ConversationService

    init {
        RtmManager.instance.listeners.add(this)
    }

    /**
     * The type is the custom object's simple class name; for example, a CallRecordMessage gives
     * type "CallRecordMessage" with its JSON as content, while custom keeps the object itself.
     */
    override fun generateIMMessage(fromId: String, toId: String, message: Any): IMMessage =
        IMMessage(fromId, toId, message.javaClass.simpleName, gson.toJson(message)).apply { custom = message }

    override fun insertMessage(message: IMMessage) {
        synchronized(messages) { messages.add(message) }
    }

    override fun sendMessage(message: IMMessage, callback: ((Int) -> Unit)?) {
        // The message is stored before the send and stays stored whatever the send's result.
        if (message.type != IMMessage.TYPE_TOAST) {
            insertMessage(message)
            conversations.addOrUpdateConversation(message)
        }
        RtmManager.instance.sendMessageToPeer(message.toId, gson.toJson(message), callback)
    }

    override fun getMessages(userId: String, peerId: String): List<IMMessage> = synchronized(messages) {
        // Matches both directions: for users A and B it returns both A→B and B→A messages, in the
        // order they were inserted.
        messages.filter { it.between(userId, peerId) }
    }

    override fun deleteMessages(userId: String, peerId: String) {
        synchronized(messages) { messages.removeAll { it.between(userId, peerId) } }
    }

    private fun IMMessage.between(userId: String, peerId: String) =
        (fromId == userId && toId == peerId) || (fromId == peerId && toId == userId)

    override fun observerReceiveMessage(observer: MessageCallback, register: Boolean) {
        if (register) observers.add(observer) else observers.remove(observer)
    }

    override fun onMessageReceived(message: RtmMessage) {
        // Text that is not valid IMMessage JSON is dropped. A received message has a null custom,
        // because Gson skips the transient field.
        val received = try {
            gson.fromJson(message.text, IMMessage::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        if (received.type != IMMessage.TYPE_TOAST) {
            insertMessage(received)
            conversations.addOrUpdateConversation(received)
        }
        val list = listOf(received)
        observers.forEach { ThreadPool.post(f0_2(8, it, list)) }
    }

    override fun onConnected() {
    }

    override fun onDisconnected() {
    }

    override fun onTokenExpired() {
    }

    companion object {
        @JvmStatic
        fun notifyMessages(callback: MessageCallback?, messages: List<*>?) {
            // A null list gives the callback an empty list, and elements that are not IMMessage
            // are left out.
            callback?.onReceive(messages.orEmpty().filterIsInstance<IMMessage>())
        }
    }
}
