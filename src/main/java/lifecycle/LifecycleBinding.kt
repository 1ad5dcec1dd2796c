package lifecycle

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.OutsideLifecycleException
import com.trello.rxlifecycle2.RxLifecycle
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/** Ends the streams it is composed into when [lifecycle] emits (RxLifecycle's transformer). */
class LifecycleBinding<T> private constructor(transformer: LifecycleTransformer<T>) :
    ObservableTransformer<T, T> by transformer {
    @Suppress("UNCHECKED_CAST")
    constructor(lifecycle: Observable<*>) : this(RxLifecycle.bind<T, Any>(lifecycle as Observable<Any>))
}

/** Passes only the lifecycle event it was made for. */
class EventFilter<R : Any>(private val event: R) : Predicate<R> {
    override fun test(lifecycleEvent: R): Boolean = lifecycleEvent == event
}

/** True once the latest lifecycle event is the one that the first event corresponds to. */
class EventsMatchCombiner<R : Any> : BiFunction<R, R, Boolean> {
    override fun apply(bindUntilEvent: R, lifecycleEvent: R): Boolean = lifecycleEvent == bindUntilEvent
}

object LifecycleFunctions {
    /** An event outside the lifecycle ends the binding; any other error is rethrown. */
    @JvmField
    val resumeOnError = Function<Throwable, Boolean> { throwable ->
        if (throwable is OutsideLifecycleException) true else throw Exceptions.propagate(throwable)
    }

    @JvmField
    val isTrue = Predicate<Boolean> { it }
}
