package registry

import kotlin.reflect.KClass
import serial.ValueSerializer

/** The serializers a module adds, per class, each built from its type arguments' serializers. */
class SerializerRegistry(
    private val contextual: Map<KClass<*>, (List<ValueSerializer<Any?>>) -> ValueSerializer<*>> = emptyMap()
) {
    @Suppress("UNCHECKED_CAST")
    fun contextualSerializer(kclass: KClass<Any>, typeArgumentsSerializers: List<ValueSerializer<Any?>>): ValueSerializer<Any?>? =
        contextual[kclass]?.invoke(typeArgumentsSerializers) as ValueSerializer<Any?>?
}
