package app.sharedflow.internal

import wc.c_2

/**
 * Drops every emitted value; emit returns at once without suspending.
 */
object NoOpFlowCollector : c_2<Any?> {
    override suspend fun emit(value: Any?) {}
}
