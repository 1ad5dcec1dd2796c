package serial

/** Describes the values a serializer handles: their type's serial name and whether null is one. */
class SerialDescriptor(val serialName: String, private val nullable: Boolean = false) {
    /** Whether null is among the described values. */
    fun isNullable(): Boolean = nullable
}

/** A serializer of T values, known by its descriptor. */
interface ValueSerializer<T> {
    val descriptor: SerialDescriptor
}
