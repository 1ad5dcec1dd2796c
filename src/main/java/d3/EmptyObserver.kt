/*
 * An Observer that ignores every signal, errors included, for subscribing when no result is
 * needed.
 */
package d3

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class EmptyObserver : Observer<Any?> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: Any) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
