package hd

import dd.b_2
import serial.SerialDescriptor

/** Serializes strings; [a] is the one instance. */
class z1_2 private constructor() : b_2<String> {
    override val descriptor = SerialDescriptor("kotlin.String")

    companion object {
        @JvmField
        val a = z1_2()
    }
}
