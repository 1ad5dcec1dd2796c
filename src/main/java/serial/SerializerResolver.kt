package serial

import app.util.JwtAndTimeUtils
import hd.LinkedHashMapSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType
import registry.SerializerRegistry

object SerializerResolver {
    /** The serializers of the type arguments, or null when one is missing and a missing one is not an error. */
    @JvmStatic
    fun argumentSerializers(
        module: SerializerRegistry,
        typeArguments: List<KType>,
        failOnMissingTypeArgSerializer: Boolean
    ): List<ValueSerializer<Any?>>? = typeArguments.map { type ->
        JwtAndTimeUtils.serializerForType(module, type, failOnMissingTypeArgSerializer)
            ?: if (failOnMissingTypeArgSerializer) throw IllegalArgumentException("Serializer for $type is not found") else return null
    }

    /** The built-in serializer of a generic class (maps) over its arguments' serializers. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun builtinParametrizedSerializer(
        kclass: KClass<Any>,
        typeArguments: List<KType>,
        argumentSerializers: List<ValueSerializer<Any?>>
    ): ValueSerializer<Any?>? = when (kclass) {
        Map::class, HashMap::class, LinkedHashMap::class ->
            LinkedHashMapSerializer(argumentSerializers[0], argumentSerializers[1]) as ValueSerializer<Any?>
        else -> null
    }
}
