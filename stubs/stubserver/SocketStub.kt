// Stand-in for the backend's presence websocket (the `/ws` route of StubServer).
package stubserver

import com.google.protobuf.Any
import com.google.protobuf.Message
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.ByteString
import okio.ByteString.Companion.toByteString
import toheart.pb.Basic
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Answers login, heartbeat and app state, records what they carried and hands each heartbeat to StubServer; can push a deduction or drop the sockets. */
object SocketStub : WebSocketListener() {
    val logins = CopyOnWriteArrayList<String>()
    val heartBeats = CopyOnWriteArrayList<Basic.CallingStatus>()
    val appStates = CopyOnWriteArrayList<Basic.AppShowState>()
    val sockets = CopyOnWriteArrayList<WebSocket>()
    private val tokens = ConcurrentHashMap<WebSocket, String>()

    fun upgrade(): MockResponse = MockResponse().withWebSocketUpgrade(this)

    fun pushDeduction(uid: String, finish: Boolean) {
        val push = Basic.DeductionPush.newBuilder().setUid(uid).setFinish(finish).build()
        sockets.forEach { send(it, Basic.PbNum.Deduction, push) }
    }

    fun dropConnections() {
        sockets.forEach { it.close(1001, "dropped") }
    }

    private fun send(webSocket: WebSocket, pn: Basic.PbNum, body: Message) {
        val message = Basic.Message.newBuilder().setPn(pn).setMsg(Any.pack(body)).build()
        webSocket.send(message.toByteArray().toByteString())
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        sockets.add(webSocket)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val message = Basic.Message.parseFrom(bytes.toByteArray())
        when (message.pn) {
            Basic.PbNum.Login -> {
                val token = message.msg.unpack(Basic.LoginRequest::class.java).token
                logins.add(token)
                tokens[webSocket] = token
                val code = if (token.isEmpty()) 1 else 0
                send(webSocket, Basic.PbNum.Login, Basic.LoginResponse.newBuilder().setCode(code).build())
            }
            Basic.PbNum.HeartBeat -> {
                val status = message.msg.unpack(Basic.HeartBeatRequest::class.java).callingStatus
                heartBeats.add(status)
                tokens[webSocket]?.let { StubServer.heartBeat(it, status == Basic.CallingStatus.Busy) }
                send(webSocket, Basic.PbNum.HeartBeat, Basic.HeartBeatResponse.getDefaultInstance())
            }
            Basic.PbNum.AppState -> {
                appStates.add(message.msg.unpack(Basic.AppShowStateRequest::class.java).appShowState)
                send(webSocket, Basic.PbNum.AppState, Basic.AppShowStateResponse.getDefaultInstance())
            }
            else -> {}
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        sockets.remove(webSocket)
        tokens.remove(webSocket)
        webSocket.close(code, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        sockets.remove(webSocket)
        tokens.remove(webSocket)
    }
}
