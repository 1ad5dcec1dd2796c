/*
 * Supplies a flow collector whose emit discards every value and returns at once.
 */
package app.sharedflow.internal

import kotlinx.coroutines.flow.FlowCollector

object NoOpFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
