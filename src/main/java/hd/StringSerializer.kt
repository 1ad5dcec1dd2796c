package hd

import serial.ValueSerializer
import serial.SerialDescriptor

/** Serializes strings; [INSTANCE] is the one instance. */
class StringSerializer private constructor() : ValueSerializer<String> {
    override val descriptor = SerialDescriptor("kotlin.String")

    companion object {
        @JvmField
        val INSTANCE = StringSerializer()
    }
}
