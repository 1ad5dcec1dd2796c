/*
 * Wraps a serializer with nullableSerializer after casting it to the non-null type that extension
 * takes.
 */
package builtins

import serial.ValueSerializer
import serializers.nullableSerializer

object NullableSerializers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun wrap(serializer: ValueSerializer<Any?>): ValueSerializer<Any?> = (serializer as ValueSerializer<Any>).nullableSerializer()
}
