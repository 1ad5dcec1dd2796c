package yc

/** A marker value, told apart by identity; [symbol] names it. */
class z_2(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
