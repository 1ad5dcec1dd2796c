package a3

import com.cb.waitFor
import com.cb.http.BaseResponse

/**
 * Records which hooks an answer reached; await() runs the main looper until one did.
 */
class RecordingObserver<T> : BaseObserver<T>(null) {
    var success: BaseResponse<T>? = null
    var error: Throwable? = null
    var failure: Throwable? = null

    override fun onSuccess(response: BaseResponse<T>?) {
        success = response
    }

    override fun onError(e: Throwable?) {
        error = e
        super.onError(e)
    }

    override fun onFailure(e: Throwable?) {
        failure = e
    }

    fun await(): RecordingObserver<T> {
        waitFor(0) { success != null || failure != null }
        return this
    }
}
