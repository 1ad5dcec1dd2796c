package app.channels

import tc.y1_2

class Waiter(
    @JvmField val cancellable: y1_2
) {
    /**
     * Debug text shows only the wrapped value, tagged WaiterEB.
     */
    override fun toString(): String = "WaiterEB($cancellable)"
}
