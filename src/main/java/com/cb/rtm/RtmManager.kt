/*
 * Wraps one RtmClient, created the first time instance is read, with RtcManager's APP_ID. Login,
 * logout and peer sends report back through an RtmCallback holding the caller's lambda. The
 * client's connection and message events come back to this class, which records the login state
 * and passes each event to every RtmEventListener in listeners.
 */
package com.cb.rtm

import app.picker.AppContextHolder
import app.rtm.callback.RtmCallback
import app.rtm.callback.RtmEventListener
import com.cb.rtc.RtcManager
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import io.agora.rtm.RtmStatusCode
import java.util.concurrent.CopyOnWriteArraySet

/** The app's RTM client: IM login, peer messages and the call signalling. */
class RtmManager private constructor() : RtmClientListener {
    val client: RtmClient = RtmClient.createInstance(AppContextHolder.context, RtcManager.APP_ID, this)
    val listeners = CopyOnWriteArraySet<RtmEventListener>()
    var isLogin = false
        private set

    /** Logs [userId] in; [callback] gets 0 or the error code. */
    fun login(userId: String, token: String?, callback: ((Int) -> Unit)?) {
        client.login(token, userId, RtmCallback(callback, this))
    }

    fun logout(callback: ((Int) -> Unit)?) {
        client.logout(RtmCallback(callback, this))
    }

    fun sendMessageToPeer(peerId: String, text: String, callback: ((Int) -> Unit)?) {
        // The text goes out as a plain RTM text message; MessageServiceImpl puts a whole IMMessage
        // into it as JSON.
        client.sendMessageToPeer(peerId, client.createMessage(text), RtmCallback(callback, this))
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        // Only the connected state counts as logged in; any other state sets isLogin to false and
        // reaches listeners as onDisconnected.
        isLogin = state == RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED
        listeners.forEach { if (isLogin) it.onConnected() else it.onDisconnected() }
    }

    override fun onMessageReceived(message: RtmMessage, peerId: String) {
        listeners.forEach { it.onMessageReceived(message) }
    }

    companion object {
        val instance by lazy { RtmManager() }
    }
}
