package com.cb.rtm.im.service

import com.cb.rtm.RtmManager

/** The IM login, which the call module waits for. */
class UserService {
    fun isLogin(): Boolean = RtmManager.instance.isLogin

    /** Logs [userId] in to the IM; [callback] gets 0 or the error code. */
    fun login(userId: String, token: String?, callback: ((Int) -> Unit)? = null) {
        RtmManager.instance.login(userId, token, callback)
    }

    fun logout() {
        RtmManager.instance.logout(null)
    }
}
