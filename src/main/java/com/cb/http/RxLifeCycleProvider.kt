/*
 * Turns an androidx Lifecycle into an RxLifecycle ActivityEvent stream, so requests can end at a
 * chosen event. Each subscription adds its own observer on the main thread, where Lifecycle
 * requires it, and removes it there on dispose. A null lifecycle gives a stream that never emits,
 * so nothing is ended early.
 */
package com.cb.http

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class RxLifeCycleProvider(private val lifecycle: Lifecycle?) {

    private val events: Observable<ActivityEvent> = if (lifecycle == null) Observable.never() else
        Observable.create<ActivityEvent> { emitter ->
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_CREATE -> emitter.onNext(ActivityEvent.CREATE)
                    Lifecycle.Event.ON_START -> emitter.onNext(ActivityEvent.START)
                    Lifecycle.Event.ON_RESUME -> emitter.onNext(ActivityEvent.RESUME)
                    Lifecycle.Event.ON_PAUSE -> emitter.onNext(ActivityEvent.PAUSE)
                    Lifecycle.Event.ON_STOP -> emitter.onNext(ActivityEvent.STOP)
                    Lifecycle.Event.ON_DESTROY -> emitter.onNext(ActivityEvent.DESTROY)
                    else -> Unit
                }
            }
            // A new observer is brought up to the current state, so subscribing while resumed
            // first yields CREATE, START and RESUME.
            lifecycle.addObserver(observer)
            emitter.setCancellable { AndroidSchedulers.mainThread().scheduleDirect { lifecycle.removeObserver(observer) } }
        }.subscribeOn(AndroidSchedulers.mainThread())

    fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> = RxLifecycle.bindUntilEvent(events, event)
}
