package typeinfo

import kotlin.reflect.KClass
import kotlin.reflect.KType

object TypeClasses {
    /** The class of a type; a type parameter has none, as it is erased. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun kclassOf(type: KType): KClass<Any> =
        type.classifier as? KClass<Any> ?: throw IllegalArgumentException("Type $type has no class: it is erased")
}
