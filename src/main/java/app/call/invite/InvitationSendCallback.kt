/*
 * Relays success or failure of an Agora RTM operation to the supplied CallManager, which serves as
 * its CallResultListener. Without a manager, results go nowhere.
 */
package app.call.invite

import com.cb.call.CallManager

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class InvitationSendCallback(manager: CallManager?) : ResultCallback<Void> {
    @JvmField
    val listener: CallResultListener?

    override fun onSuccess(result: Void?) {
        if (listener != null) {
            listener!!.onSucceeded()
        }
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        var errorCode: Int? = null
        var errorMessage: String? = null
        // Without ErrorInfo, onFailed receives null for both code and message.
        if (errorInfo != null) {
            errorCode = errorInfo.errorCode
            errorMessage = errorInfo.errorDescription
        }
        if (listener != null) {
            listener!!.onFailed(errorCode, errorMessage)
        }
    }

    init {
        this.listener = manager
    }
}
