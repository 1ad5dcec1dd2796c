package com.cb.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/** The call module's service at `/call/service`. */
interface ICallingService : IProvider {
    /** Calls the user [childInfo] (its id) from the screen [source]. */
    fun call(source: String, childInfo: String?)
    fun finishCallWithReason(reason: String, calling: Boolean)
    fun isCalling(): Boolean
    fun hangUp()
    fun fromFcmPush(remoteId: String)
}
