package encoding

/** A payload encoding, by name. */
data class Encoding(val name: String)
