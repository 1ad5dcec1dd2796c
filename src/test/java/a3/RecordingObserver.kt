package a3

import com.cb.waitFor
import com.cb.http.BaseResponse
import app.picker.AppContextHolder
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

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

// Starts the backend stand-in for a test and, unless told not to, logs its first user in.
fun startBackend(login: Boolean = true) {
    AppContextHolder.context = RuntimeEnvironment.getApplication()
    StubServer.start()
    if (login) StubServer.login()
}
