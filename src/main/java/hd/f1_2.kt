package hd

import dd.b_2
import serial.SerialDescriptor

/** Serializes T or null. */
class f1_2<T : Any>(val serializer: b_2<T>) : b_2<T?> {
    override val descriptor = SerialDescriptor(serializer.descriptor.serialName + "?", nullable = true)
}
