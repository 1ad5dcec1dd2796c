package collection

/** A read-only list over any Java array, primitive arrays included. */
class ArrayView<T>(val arrayClass: Class<*>, val array: Any, override val size: Int) : AbstractList<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T = java.lang.reflect.Array.get(array, index) as T
}
