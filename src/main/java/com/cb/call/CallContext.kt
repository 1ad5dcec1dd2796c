package com.cb.call

import app.call.invite.InvitationListener
import com.cb.rtm.im.entity.IMMessage

/** Signalling events go to [eventListener]; call state changes to [stateListener]. */
class CallContext {
    var stateListener: CallStateListener? = null
    var eventListener: InvitationListener? = null
}

interface CallStateListener {
    fun onCallStateChanged(state: Int)
}

/** The call screen, as the call manager drives it. */
interface CallUiCallback {
    fun onCallStateChanged(state: Int)
    fun setupLocalView(uid: Int)
    fun setupRemoteView(uid: Int)
    fun onCallStatus(content: String?)
    fun showChatMessage(message: IMMessage)
}
