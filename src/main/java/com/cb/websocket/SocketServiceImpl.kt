/*
 * Exposes the websocket client as a routed service that drives the shared WebscoketManager object.
 * launch and stop flip its started flag under its lock and add or remove it as an app state
 * listener. The register methods edit the callback set that dispatchDeduction walks.
 */
package com.cb.websocket

import android.content.Context
import app.picker.TopActivityHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.router.service.ISocketService
import com.cb.router.service.socket.CallRelatedCallback

@Route(path = "/socket/service")
class SocketServiceImpl : ISocketService {
    override fun init(context: Context?) {
    }

    override fun launch(url: String) {
        // Holding the manager lock makes setting started and connecting one step. connect takes
        // the same lock again on this thread, which JVM monitors allow.
        synchronized(WebscoketManager.lock) {
            WebscoketManager.started = true
            val holder = TopActivityHolder.instance
            // The listener list has its own lock, taken here inside the manager lock.
            synchronized(holder.listeners) {
                holder.listeners.add(WebscoketManager)
            }
            WebscoketManager.connect(url)
        }
    }

    override fun stop() {
        synchronized(WebscoketManager.lock) {
            // Once started is false, a pending reconnect, heartbeat or app state send returns
            // early when it gets the lock.
            WebscoketManager.started = false
            WebscoketManager.connected = false
            WebscoketManager.ready = false
            WebscoketManager.webSocket?.cancel()
            WebscoketManager.webSocket?.close(1001, "Active shutdown")
            val holder = TopActivityHolder.instance
            synchronized(holder.listeners) {
                holder.listeners.remove(WebscoketManager)
            }
        }
    }

    override fun registerCallRelatedCallback(callback: CallRelatedCallback?) {
        // A null callback is ignored.
        callback?.let { cb ->
            synchronized(WebscoketManager.callbacks) {
                WebscoketManager.callbacks.add(cb)
            }
        }
    }

    override fun unRegisterCallRelatedCallback(callback: CallRelatedCallback?) {
        callback?.let { cb ->
            synchronized(WebscoketManager.callbacks) {
                WebscoketManager.callbacks.remove(cb)
            }
        }
    }
}
