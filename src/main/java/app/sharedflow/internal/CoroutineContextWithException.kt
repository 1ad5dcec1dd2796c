/*
 * Wraps a coroutine context, delegating every lookup to it, while carrying an exception alongside.
 */
package app.sharedflow.internal

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

class CoroutineContextWithException(
    val delegate: CoroutineContext,
    @JvmField val exception: Throwable,
) : CoroutineContext by delegate
