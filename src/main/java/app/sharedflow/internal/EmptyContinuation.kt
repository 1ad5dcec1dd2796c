/*
 * Supplies a continuation with an empty context whose resumeWith ignores every result, for callers
 * that need a continuation that does nothing.
 */
package app.sharedflow.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) {}
}
