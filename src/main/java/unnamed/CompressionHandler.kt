package unnamed

/** Gives a format version number. */
interface CompressionHandler {
    fun getVersion(): Int
}
