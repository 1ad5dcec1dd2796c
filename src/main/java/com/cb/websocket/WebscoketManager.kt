/*
 * Keeps one OkHttp websocket to the server and sends protobuf requests packed into Any inside a
 * Basic.Message. After a close or failure it reconnects to the last URL 3000 ms later. Heartbeat
 * and app state sends chain off their responses, each scheduling the next 3000 ms on. Either send
 * falls back to a login while ready is false. The started, connected and ready flags and each send
 * are guarded by lock, and every send checks started and connected first.
 */
package com.cb.websocket

import listener.ProtoWebSocketListener
import app.picker.TopActivityHolder
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.service.socket.CallRelatedCallback
import com.google.gson.Gson
import com.google.protobuf.Any
import account.AccountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import toheart.pb.Basic
import java.util.concurrent.TimeUnit

object WebscoketManager: ProtoWebSocketListener(), TopActivityHolder.AppStateListener {
    /**
     * Holds the socket from the latest connect, even after close, so its request URL can be reused
     * when reconnecting.
     */
    var webSocket: WebSocket? = null

    /**
     * Set by launch and cleared by stop, and checked under lock by every send and reconnect.
     */
    @Volatile
    var started: Boolean = false

    @Volatile
    var connected: Boolean = false

    /**
     * While false, heartbeat and app state sends send a login request instead.
     */
    @Volatile
    var ready: Boolean = false

    val gson by lazy { Gson() }

    /**
     * Guards connection state and sends, while the callback set and the app listener list use
     * their own locks.
     */
    val lock = Object()

    /**
     * Guarded by synchronizing on the set itself, both here and in the service's register methods.
     */
    val callbacks = HashSet<CallRelatedCallback>()

    var httpClient: OkHttpClient? = null

    private var appStateJob: Job? = null

    /**
     * Ping interval and read, write and call timeouts are all 10 seconds.
     */
    init {
        val builder = OkHttpClient.Builder()
        httpClient = builder
            .pingInterval(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .callTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * A null or empty URL, a stopped manager or an existing connection makes this a no-op.
     * Otherwise a new socket opens with this object as its listener.
     */
    fun connect(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        synchronized(lock) {
            if (!started) {
                return
            }
            if (connected) {
                return
            }
            val request = Request.Builder().url(url).build()
            webSocket = httpClient?.newWebSocket(request, this)
        }
    }

    override fun onConnectionCloseOrFailure(webSocket: WebSocket) {
        synchronized(lock) {
            ready = false
            connected = false
            // Reconnect to the previous URL after a short delay
            GlobalScope.launch(Dispatchers.Main) {
                delay(3000)
                withContext(Dispatchers.IO) {
                    synchronized(lock) {
                        if (!started) {
                            return@withContext
                        }
                        if (connected) {
                            return@withContext
                        }
                        // The field still holds the closed socket, so its request gives the URL
                        // last used.
                        val beforeUrl = WebscoketManager.webSocket?.request()?.url?.toString()
                        connect(beforeUrl)
                    }
                }
            }
        }
    }

    /**
     * Packs a LoginRequest carrying the account token, wraps it in a Message tagged PbNum.Login
     * and sends it as binary.
     */
    fun sendLogin() {
        synchronized(lock) {
            if (!started) {
                return
            }
            if (!connected) {
                return
            }
            val token = AccountManager.getInstance().getToken()
            val request = Basic.LoginRequest.newBuilder()
                .setToken(token)
                .build()
            val any = Any.pack(request)
            val message = Basic.Message.newBuilder()
                .setPn(Basic.PbNum.Login)
                .setMsg(any)
                .build()
            val bytes = message.toByteArray()
            val byteString = bytes.toByteString()
            webSocket?.send(byteString)
        }
    }

    fun sendHeartBeat() {
        synchronized(lock) {
            if (!started) {
                return
            }
            if (!connected) {
                return
            }
            // Not logged in yet: log in instead
            if (!ready) {
                sendLogin()
                return
            }
            // The calling status is read at send time, giving Busy during a call and Free
            // otherwise.
            val isCalling = CallingServiceProvider.isCalling()
            val status = if (isCalling) {
                Basic.CallingStatus.Busy
            } else {
                Basic.CallingStatus.Free
            }
            val request = Basic.HeartBeatRequest.newBuilder()
                .setCallingStatus(status)
                .build()
            val any = Any.pack(request)
            val message = Basic.Message.newBuilder()
                .setPn(Basic.PbNum.HeartBeat)
                .setMsg(any)
                .build()
            val bytes = message.toByteArray()
            val byteString = bytes.toByteString()
            webSocket?.send(byteString)
        }
    }

    /**
     * No job is kept here, unlike the app state chain, so each heartbeat response schedules its
     * own send 3000 ms later.
     */
    override fun onHeartSuccess(webSocket: WebSocket, response: Basic.HeartBeatResponse) {
        GlobalScope.launch(Dispatchers.Main) {
            delay(3000)
            withContext(Dispatchers.IO) {
                sendHeartBeat()
            }
        }
    }

    fun sendAppState() {
        synchronized(lock) {
            if (!started) {
                return
            }
            if (!connected) {
                return
            }
            // Not logged in yet: log in instead
            if (!ready) {
                sendLogin()
                return
            }
            // The foreground or background state is read from TopActivityHolder at send time.
            val state = if (TopActivityHolder.instance.isBackground) {
                Basic.AppShowState.OnBackground
            } else {
                Basic.AppShowState.OnForeground
            }
            val request = Basic.AppShowStateRequest.newBuilder()
                .setAppShowState(state)
                .build()
            val any = Any.pack(request)
            val message = Basic.Message.newBuilder()
                .setPn(Basic.PbNum.AppState)
                .setMsg(any)
                .build()
            val bytes = message.toByteArray()
            val byteString = bytes.toByteString()
            webSocket?.send(byteString)
        }
    }

    override fun onAppStateSuccess(
        webSocket: WebSocket,
        response: Basic.AppShowStateResponse
    ) {
        // Same pacing as heartbeats: the next app state goes out 3000 ms after each response. A
        // state sent on a foreground or background change restarts the wait instead of adding one.
        appStateJob?.cancel()
        appStateJob = GlobalScope.launch(Dispatchers.Main) {
            delay(3000)
            withContext(Dispatchers.IO) {
                sendAppState()
            }
        }
    }

    /**
     * A visibility change sends the current state at once instead of waiting for the 3000 ms
     * chain.
     */
    override fun onBecameForeground() {
        sendAppState()
    }

    override fun onBecameBackground() {
        sendAppState()
    }

    /**
     * Calls onFinishDeduction when finish is true and onCallDeduction otherwise, for each
     * registered callback, while holding the set's lock.
     */
    fun dispatchDeduction(uid: String?, finish: Boolean) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                if (finish) {
                    callback?.onFinishDeduction(uid)
                } else {
                    callback?.onCallDeduction(uid)
                }
            }
        }
    }
}
