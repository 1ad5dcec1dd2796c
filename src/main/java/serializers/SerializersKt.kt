package serializers

import serial.ValueSerializer
import hd.NullableSerializer
import hd.LinkedHashMapSerializer
import hd.StringSerializer

/**
 * Keys always use StringSerializer.INSTANCE; only the value serializer varies by caller.
 */
fun <V> mapSerializer(valueSerializer: ValueSerializer<V>): LinkedHashMapSerializer<String, V> {
    return LinkedHashMapSerializer<String, V>(StringSerializer.INSTANCE, valueSerializer)
}

/**
 * 扩展：给任意 ValueSerializer<T> 加一层可空包装
 * 注意：如果 descriptor 已标记为可空（descriptor.isNullable() 为 true），就不再包一层
 */
fun <T : Any> ValueSerializer<T>.nullableSerializer(): ValueSerializer<T?> {
    // Returns this unchanged when descriptor.isNullable() is true instead of adding another NullableSerializer layer.
    return if (this.descriptor.isNullable()) {
        // 已经可空（例如已用 NullableSerializer 包过的），直接返回 this
        @Suppress("UNCHECKED_CAST")
        (this as ValueSerializer<T?>)
    } else {
        NullableSerializer<T>(this)
    }
}

fun String.Companion.touchStringCompanion() {
    // 仅访问字符串序列化器，不返回任何值
    StringSerializer.INSTANCE
}
