/*
 * Every callback first checks that the socket is the one WebscoketManager currently holds, so
 * events from a replaced socket change nothing. The connected and ready flags and the sends that
 * follow them are set inside the manager's lock. Frames are parsed by message number and their
 * payload unpacked to the matching response type; the subclass hears heartbeat and app-state
 * answers and a close or failure of the current socket.
 */
package listener

import com.cb.websocket.WebscoketManager
import com.google.protobuf.InvalidProtocolBufferException
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import toheart.pb.Basic

/**
 * Decodes the presence socket's [Basic.Message] frames for [WebscoketManager]: an open socket logs
 * in, an accepted login sends the first heartbeat and app state, answers go to the hooks.
 */
abstract class ProtoWebSocketListener : WebSocketListener() {

    abstract fun onConnectionCloseOrFailure(webSocket: WebSocket)

    abstract fun onHeartSuccess(webSocket: WebSocket, response: Basic.HeartBeatResponse)

    abstract fun onAppStateSuccess(webSocket: WebSocket, response: Basic.AppShowStateResponse)

    /**
     * Compares references, so a new socket object, even to the same server, counts as a different
     * socket.
     */
    private fun isCurrent(webSocket: WebSocket) = webSocket === WebscoketManager.webSocket

    override fun onOpen(webSocket: WebSocket, response: Response) {
        synchronized(WebscoketManager.lock) {
            // Checked inside the lock, so the test and the flag update happen in one locked step.
            if (!isCurrent(webSocket)) return
            WebscoketManager.connected = true
            WebscoketManager.sendLogin()
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        if (!isCurrent(webSocket)) return
        try {
            val message = Basic.Message.parseFrom(bytes.toByteArray())
            when (message.pn) {
                Basic.PbNum.Login -> {
                    // A nonzero login code leaves ready unset and sends neither heartbeat nor app
                    // state.
                    if (message.msg.unpack(Basic.LoginResponse::class.java).code != 0) return
                    synchronized(WebscoketManager.lock) {
                        WebscoketManager.ready = true
                        WebscoketManager.sendHeartBeat()
                        WebscoketManager.sendAppState()
                    }
                }
                Basic.PbNum.HeartBeat ->
                    onHeartSuccess(webSocket, message.msg.unpack(Basic.HeartBeatResponse::class.java))
                Basic.PbNum.AppState ->
                    onAppStateSuccess(webSocket, message.msg.unpack(Basic.AppShowStateResponse::class.java))
                Basic.PbNum.Deduction -> {
                    val push = message.msg.unpack(Basic.DeductionPush::class.java)
                    // The deduction push's uid and finish values go straight to the manager.
                    WebscoketManager.dispatchDeduction(push.uid, push.finish)
                }
                else -> {}
            }
        } catch (e: InvalidProtocolBufferException) {
            // Also reached when unpack fails because the packed type does not match the message
            // number; unknown numbers are skipped without error.
            e.printStackTrace()
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Echoes the peer's close code to complete the close handshake, after which onClosed
        // follows.
        webSocket.close(code, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // Closing and failure end in the same hook, and only for the current socket.
        if (isCurrent(webSocket)) onConnectionCloseOrFailure(webSocket)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (isCurrent(webSocket)) onConnectionCloseOrFailure(webSocket)
    }
}
