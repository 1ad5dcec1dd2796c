package hd

import serial.ValueSerializer
import serial.SerialDescriptor

/** Serializes maps from their keys' and values' serializers. */
class LinkedHashMapSerializer<K, V>(val keySerializer: ValueSerializer<K>, val valueSerializer: ValueSerializer<V>) : ValueSerializer<Map<K, V>> {
    override val descriptor = SerialDescriptor("kotlin.collections.LinkedHashMap")
}
