package unnamed

/** Characters that file names may not hold. */
object FileNameChars {
    @JvmField
    val invalid: Set<Char> = setOf('"', '*', '/', ':', '<', '>', '?', '\\', '|')
}
