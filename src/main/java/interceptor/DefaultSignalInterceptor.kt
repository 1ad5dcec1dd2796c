package interceptor

import app.call.invite.RemoteInvitationWrapper
import com.cb.call.CallManager
import com.cb.call.bean.CallProcessEnum

/** Refuses an incoming call while another one runs or while the user is busy. */
class DefaultSignalInterceptor : SignalInterceptor {
    override fun intercept(manager: CallManager, invitation: RemoteInvitationWrapper): Boolean =
        manager.callState != CallProcessEnum.IDLE.state || manager.isBusy()
}
