package com.cb.call.bean

/** The steps of a call, each with the number CallManager.callState holds. */
enum class CallProcessEnum(val state: Int) {
    UNINITIALIZED(-1), IDLE(0), CALLING(1), RINGING(2), CONNECTING(3), CONNECTED(4),
    FAIL(5), BUSY(6), REFUSE(7), OFFLINE(8)
}

/** The step a callState number stands for. */
val Int.process: CallProcessEnum
    get() = CallProcessEnum.values().first { it.state == this }
