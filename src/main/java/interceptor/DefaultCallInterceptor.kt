package interceptor

import account.AccountManager
import com.cb.call.CallManager
import com.cb.call.bean.CallProcessEnum

/** Stops a call while another one runs, while the user is busy, or to the user himself. */
class DefaultCallInterceptor : CallInterceptor {
    override fun intercept(manager: CallManager, peerId: String): Boolean =
        manager.callState != CallProcessEnum.IDLE.state || manager.isBusy() ||
            peerId == AccountManager.getInstance().currentUserId()
}
