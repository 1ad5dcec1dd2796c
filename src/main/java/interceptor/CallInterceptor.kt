package interceptor

import app.call.invite.RemoteInvitationWrapper
import com.cb.call.CallManager

/** Looks at a call about to be placed to [peerId]; true stops it. */
fun interface CallInterceptor {
    fun intercept(manager: CallManager, peerId: String): Boolean
}

/** Looks at an incoming call invitation; true refuses it as busy. */
fun interface SignalInterceptor {
    fun intercept(manager: CallManager, invitation: RemoteInvitationWrapper): Boolean
}
