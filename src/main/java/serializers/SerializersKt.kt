package serializers

import dd.b_2
import hd.f1_2
import hd.v0_2
import hd.z1_2

/**
 * Keys always use z1_2.a; only the value serializer varies by caller.
 */
fun <V> mapSerializer(valueSerializer: b_2<V>): v0_2<String, V> {
    return v0_2<String, V>(z1_2.a, valueSerializer)
}

/**
 * 扩展：给任意 b_2<T> 加一层可空包装
 * 注意：如果 descriptor 已标记为可空（descriptor.b() 为 true），就不再包一层
 */
fun <T : Any> b_2<T>.nullableSerializer(): b_2<T?> {
    // Returns this unchanged when descriptor.b() is true instead of adding another f1_2 layer.
    return if (this.descriptor.b()) {
        // 已经可空（例如已用 f1_2 包过的），直接返回 this
        @Suppress("UNCHECKED_CAST")
        (this as b_2<T?>)
    } else {
        f1_2<T>(this)
    }
}

fun String.Companion.touchStringCompanion() {
    // 仅访问字符串序列化器，不返回任何值
    z1_2.a
}
