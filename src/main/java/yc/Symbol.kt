package yc

/** A marker value, told apart by identity; [symbol] names it. */
class Symbol(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
