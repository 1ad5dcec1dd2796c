package app.sharedflow.internal

import kotlin.coroutines.Continuation

/**
 * One collector's slot. The allocator calls both methods while holding its own lock.
 */
abstract class SharedFlowSlot<F> {
    /**
     * Tries to take this slot for the given allocator; returns `true` on success.
     */
    abstract fun tryAcquire(allocator: SharedFlowSlotAllocator<*>): Boolean

    /**
     * Returns the continuations to be resumed once this slot is freed.
     */
    abstract fun takePendingResumes(
        allocator: SharedFlowSlotAllocator<*>,
    ): Array<Continuation<Unit>?>
}
