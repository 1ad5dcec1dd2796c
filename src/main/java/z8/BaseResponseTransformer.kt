/*
 * Moves delivery of each BaseResponse emission onto the Android main thread. Through observeOn it
 * leaves the thread that subscribes upstream as the caller chose.
 */
package z8

import com.cb.http.BaseResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class BaseResponseTransformer<T> : ObservableTransformer<BaseResponse<T>, BaseResponse<T>> {
    override fun apply(upstream: Observable<BaseResponse<T>>): ObservableSource<BaseResponse<T>> =
        upstream.observeOn(AndroidSchedulers.mainThread())
}
