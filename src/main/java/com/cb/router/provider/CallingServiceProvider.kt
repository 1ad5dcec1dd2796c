/*
 * Lets other modules ask whether a call is running, and start one, through a routed service
 * instead of a direct reference.
 */
package com.cb.router.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.ICallingService

/** Reaches the call service at `/call/service`. */
object CallingServiceProvider {
    /**
     * Looked up on every access. If the route is missing or is not an ICallingService, isCalling
     * reports false and call does nothing.
     */
    private val service: ICallingService?
        get() = ARouter.getInstance().build("/call/service").navigation() as? ICallingService

    @JvmStatic
    fun isCalling(): Boolean = service?.isCalling() ?: false

    @JvmStatic
    fun call(source: String, peerId: String?) {
        service?.call(source, peerId)
    }
}
