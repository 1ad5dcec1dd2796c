/*
 * Moves emissions to the Android main thread, then ends the stream at the DESTROY event of the
 * given lifecycle through RxLifeCycleProvider; observeOn comes first, so the lifecycle binding
 * sees items on the main thread.
 */
package d3

import androidx.lifecycle.Lifecycle
import com.cb.http.RxLifeCycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

class LifecycleTransformer<T>(private val lifecycle: Lifecycle?) : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifeCycleProvider(lifecycle).bindUntilEvent<T>(ActivityEvent.DESTROY))
}
