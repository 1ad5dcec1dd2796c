/*
 * Wraps one Cancellable handle, and toString prints it inside a fixed label.
 */
package app.channels

import tc.Cancellable

class Waiter(
    @JvmField val cancellable: Cancellable
) {
    override fun toString(): String = "WaiterEB($cancellable)"
}
