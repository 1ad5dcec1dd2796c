/*
 * Hands out and reclaims collector slots while locked on the allocator itself. allocateSlot
 * creates the array lazily, grows it when full, and searches round-robin from nextIndex for a slot
 * whose tryAcquire succeeds. freeSlot lowers the count and takes the slot's pending continuations
 * under the lock, then resumes them after releasing it.
 */
package app.sharedflow.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class SharedFlowSlotAllocator<S : SharedFlowSlot<*>> {
    @JvmField
    var nCollectors = 0 // number of allocated (!free) slots

    @JvmField
    var nextIndex = 0 // slot index where the next search starts

    @JvmField
    var slots: Array<S?>? = null // allocated slots array

    fun allocateSlot(): S {
        synchronized(this) {
            var curSlots = slots
            if (curSlots == null) {
                curSlots = createSlotArray()
                slots = curSlots
            } else if (nCollectors >= curSlots.size) {
                // When every slot is held the array doubles, e.g. 2 held slots become 4 entries,
                // and the new null entries are filled with fresh slots by the loop.
                curSlots = curSlots.copyOf(2 * curSlots.size)
                slots = curSlots
            }

            var index = nextIndex
            var slot: S
            while (true) {
                slot = curSlots[index]
                    ?: createSlot().also { curSlots[index] = it }
                index++
                if (index >= curSlots.size) index = 0
                if (slot.tryAcquire(this)) break
            }

            nextIndex = index
            ++nCollectors
            return slot
        }
    }

    abstract fun createSlot(): S
    abstract fun createSlotArray(): Array<S?>
    fun freeSlot(slot: S) {
        val toResume: Array<Continuation<Unit>?>
        synchronized(this) {
            --nCollectors
            // With no collectors left, the next search starts again from index 0.
            if (nCollectors == 0) nextIndex = 0
            toResume = slot.takePendingResumes(this)
        }

        // Resuming outside the synchronized block keeps resumed code from running while the
        // allocator lock is held.
        for (resume in toResume) {
            resume?.resume(Unit)
        }
    }
}
