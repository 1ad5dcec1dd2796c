/*
 * Forwards starting, stopping and call-callback registration to the ISocketService that ARouter
 * resolves at `/socket/service`; the service is looked up again on each call, and the call does
 * nothing when none resolves.
 */
package com.cb.router.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.ISocketService
import com.cb.router.service.socket.CallRelatedCallback

/** Reaches the presence socket service at `/socket/service`. */
object SocketServiceProivder {
    /**
     * Not cached, so every read navigates the route again; `as?` turns a missing route or a
     * provider of another type into null.
     */
    private val service: ISocketService?
        get() = ARouter.getInstance().build("/socket/service").navigation() as? ISocketService

    fun launch(url: String) {
        service?.launch(url)
    }

    fun stop() {
        service?.stop()
    }

    fun registerCallRelatedCallback(callback: CallRelatedCallback?) {
        service?.registerCallRelatedCallback(callback)
    }
}
