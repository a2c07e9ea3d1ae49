package unnamed

/** A boxed Color ([a]: its packed value) under its R8 name. */
class fc0(@JvmField val a: Long) {
    companion object {
        /** Color.Unspecified's packed value. */
        @JvmField
        val h: Long = 16L
    }
}
