/*
 * Wraps a non-null serializer for its nullable type; kotlin.String's descriptor becomes
 * kotlin.String?, marked nullable.
 */
package hd

import serial.ValueSerializer
import serial.SerialDescriptor

/** Serializes T or null. */
class NullableSerializer<T : Any>(val serializer: ValueSerializer<T>) : ValueSerializer<T?> {
    override val descriptor = SerialDescriptor(serializer.descriptor.serialName + "?", nullable = true)
}
