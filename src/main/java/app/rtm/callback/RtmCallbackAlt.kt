/*
 * Bridges an RTM ResultCallback<Void> to an optional Int listener, passing 0 on success and the
 * error code, or -1 without ErrorInfo, on failure.
 */
package app.rtm.callback

import com.cb.rtm.RtmManager
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import kotlin.Unit

class RtmCallbackAlt(
    val callback: ((Int) -> Unit)?,
    val manager: RtmManager
) : ResultCallback<Void> {
    override fun onSuccess(voidx: Void?) {
        callback?.invoke(0)
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        errorInfo?.getErrorCode()
        errorInfo?.getErrorDescription()
        callback?.invoke(errorInfo?.getErrorCode() ?: -1)
    }
}
