package hd

import dd.b_2
import serial.SerialDescriptor

/** Serializes maps from their keys' and values' serializers. */
class v0_2<K, V>(val keySerializer: b_2<K>, val valueSerializer: b_2<V>) : b_2<Map<K, V>> {
    override val descriptor = SerialDescriptor("kotlin.collections.LinkedHashMap")
}
