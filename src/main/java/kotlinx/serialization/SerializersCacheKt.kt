/*
 * Memoizes built-in serializer lookups in four caches: plain and nullable, keyed by class alone or
 * by class plus type arguments. The per-class caches resolve only String, to the string
 * serializer's single instance. The parametrized caches resolve each type argument against an
 * empty registry, then ask the resolver for a map serializer. Nullable variants wrap the same
 * result, and each cache locks its own map.
 */
package kotlinx.serialization

import builtins.NullableSerializers
import hd.StringSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType
import registry.SerializerRegistry
import serial.SerializerResolver
import serial.ValueSerializer

/** The built-in serializers already looked up: per class ([SERIALIZERS_CACHE], [SERIALIZERS_CACHE_NULLABLE]) and per class with type arguments ([PARAMETRIZED_SERIALIZERS_CACHE], [PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE]). */
object SerializersCacheKt {
    @JvmField
    val SERIALIZERS_CACHE = ClassCache { builtin(it) }

    @JvmField
    val SERIALIZERS_CACHE_NULLABLE = ClassCache { builtin(it)?.let(NullableSerializers::wrap) }

    @JvmField
    val PARAMETRIZED_SERIALIZERS_CACHE = ParametrizedCache { kclass, types -> parametrized(kclass, types) }

    @JvmField
    val PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE = ParametrizedCache { kclass, types -> parametrized(kclass, types)?.let(NullableSerializers::wrap) }

    @Suppress("UNCHECKED_CAST")
    private fun builtin(kclass: KClass<Any>): ValueSerializer<Any?>? =
        if (kclass == String::class) StringSerializer.INSTANCE as ValueSerializer<Any?> else null

    private fun parametrized(kclass: KClass<Any>, types: List<KType>): ValueSerializer<Any?>? {
        // The !! cannot fire: with true, a missing argument serializer throws
        // IllegalArgumentException instead of giving null.
        val arguments = SerializerResolver.argumentSerializers(SerializerRegistry(), types, true)!!
        // Null for any class other than Map, HashMap and LinkedHashMap.
        return SerializerResolver.builtinParametrizedSerializer(kclass, types, arguments)
    }

    class ClassCache(private val compute: (KClass<Any>) -> ValueSerializer<Any?>?) {
        private val cache = HashMap<KClass<*>, ValueSerializer<Any?>?>()

        fun get(kclass: KClass<Any>): ValueSerializer<Any?>? = synchronized(cache) {
            // A null result is stored too, and the containment check tells it apart from an absent
            // key, so a class without a built-in serializer is computed only once.
            if (kclass in cache) cache[kclass] else compute(kclass).also { cache[kclass] = it }
        }
    }

    /** A failed lookup is kept as a failure. */
    class ParametrizedCache(private val compute: (KClass<Any>, List<KType>) -> ValueSerializer<Any?>?) {
        private val cache = HashMap<Pair<KClass<*>, List<KType>>, Result<ValueSerializer<Any?>?>>()

        fun get(kclass: KClass<Any>, types: List<KType>): Result<ValueSerializer<Any?>?> = synchronized(cache) {
            // runCatching stores a thrown exception as a failed Result, so a class and argument
            // list that failed once, such as a Map whose value type has no serializer, fails again
            // without recomputing.
            cache.getOrPut(kclass to types) { runCatching { compute(kclass, types) } }
        }
    }
}
