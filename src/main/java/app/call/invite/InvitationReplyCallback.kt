/*
 * Forwards an Agora RTM ResultCallback to the CallManager passed in, which acts as its
 * CallResultListener. With a null manager, both outcomes are silently dropped.
 */
package app.call.invite

import com.cb.call.CallManager

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * Invitation related callback
 */
class InvitationReplyCallback(manager: CallManager?) : ResultCallback<Void> {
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
        // Code and message are read together, so both stay null when the SDK supplies no
        // ErrorInfo.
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
