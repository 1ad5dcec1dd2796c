package a3

import android.os.Looper
import com.cb.http.BaseResponse
import org.robolectric.Shadows.shadowOf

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
        awaitMain { success != null || failure != null }
        return this
    }
}

fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
