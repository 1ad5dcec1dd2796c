/*
 * Exposes the call features through ARouter at "/call/service". Each method forwards to the single
 * CommonCallManager instance, so callers in other modules need no direct dependency on it.
 */
package com.cb.videocall

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.router.service.ICallingService

@Route(path = "/call/service")
class ICallingServiceImpl : ICallingService {
    override fun call(source: String, childInfo: String?) {
        CommonCallManager.instance.startCall(childInfo, source)
    }

    override fun finishCallWithReason(reason: String, calling: Boolean) {
        CommonCallManager.instance.finishCall(reason, calling)
    }

    override fun isCalling(): Boolean {
        // Only a state above 0 counts as calling. Neither -1 (not yet wired) nor 0 (set once
        // wiring starts) counts.
        return CommonCallManager.instance.callState > 0
    }

    override fun hangUp() {
        CommonCallManager.instance.endCall("主动挂断", false)
    }

    override fun init(context: Context?) {

    }

    override fun fromFcmPush(remoteId: String) {
        CommonCallManager.instance.handleFcmPush(remoteId)
    }

}
