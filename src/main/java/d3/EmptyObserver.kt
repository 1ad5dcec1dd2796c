package d3

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Subscribes to a request whose answer nobody reads.
 */
class EmptyObserver : Observer<Any?> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: Any) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
