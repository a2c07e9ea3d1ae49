package unnamed

/** A TextFieldValue under its R8 name: the text [a] and the selection [b] (a packed TextRange). */
class ib5(@JvmField val a: xi, @JvmField val b: Long) {
    override fun equals(other: Any?) = other is ib5 && other.a == a && other.b == b

    override fun hashCode() = a.hashCode() * 31 + b.hashCode()
}
