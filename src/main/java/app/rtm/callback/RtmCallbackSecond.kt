/*
 * Turns RTM ResultCallback<Void> results into one Int for an optional listener: 0 on success,
 * otherwise the error code, or -1 when ErrorInfo is null.
 */
package app.rtm.callback

import com.cb.rtm.RtmManager
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import kotlin.Unit

class RtmCallbackSecond(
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
