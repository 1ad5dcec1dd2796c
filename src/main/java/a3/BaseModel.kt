/*
 * Bridges API calls that return a BaseResponse to callers, either as Rx streams or as suspend
 * calls. Both Rx overloads end in the first request, which applies LifecycleTransformer for the
 * given lifecycle and subscribes a BaseObserver. requestSuspend instead turns a success, a failed
 * response or a thrown error into an HttpResult.
 */
package a3

import androidx.lifecycle.Lifecycle
import com.cb.http.ApiException
import com.cb.http.BaseResponse
import com.cb.http.HttpResult
import d3.LifecycleTransformer
import io.reactivex.Observable

open class BaseModel {

    fun <T> request(observable: Observable<BaseResponse<T>>, lifecycle: Lifecycle?, observer: BaseObserver<T>?) {
        observable.compose(LifecycleTransformer(lifecycle)).subscribe(observer ?: BaseObserver())
    }

    fun <T> request(lifecycle: Lifecycle?, observable: Observable<BaseResponse<T>>) {
        request(observable, lifecycle, null)
    }

    fun <T> subscribe(observable: Observable<BaseResponse<T>>, lifecycle: Lifecycle?, observer: BaseObserver<T>?) {
        request(observable, lifecycle, observer)
    }

    suspend fun <T> requestSuspend(block: suspend () -> BaseResponse<T>): HttpResult<T> = try {
        val response = block()
        if (response.isSuccess) HttpResult.Success(response.data)
        else HttpResult.Failure(response.errorCode, response.errorMsg, ApiException(response.errorCode, response.errorMsg))
    } catch (e: Exception) {
        // Any Exception thrown by block becomes a Failure with a null error code and the
        // exception's message.
        HttpResult.Failure(null, e.message, e)
    }
}
