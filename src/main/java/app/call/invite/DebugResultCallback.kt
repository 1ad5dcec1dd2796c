/*
 * Adapts an Agora RTM ResultCallback to the app's CallResultListener. Success is forwarded as
 * onSucceeded. On failure, the ErrorInfo is unpacked into a nullable code and message and
 * forwarded as onFailed. A null listener turns both outcomes into no-ops.
 */
package app.call.invite

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

import java.util.Objects

class DebugResultCallback(listener: CallResultListener?) : ResultCallback<Void> {
    @JvmField
    val listener: CallResultListener?

    override fun onSuccess(result: Void?) {
        Objects.toString(listener)
        if (listener != null) {
            listener!!.onSucceeded()
        }
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        // A null ErrorInfo still reaches the listener, with both values null.
        var errorCode: Int? = null
        var errorMessage: String? = null
        if (errorInfo != null) {
            errorCode = errorInfo.errorCode
        }
        if (errorInfo != null) {
            errorMessage = errorInfo.errorDescription
        }
        Objects.toString(listener)
        if (listener != null) {
            listener!!.onFailed(errorCode, errorMessage)
        }
    }

    init {
        this.listener = listener
    }
}
