package unnamed

/** A percent slider's state (0 to 100) under its R8 name: [c] holds the value. */
class gu4(initial: Float) {
    @JvmField
    val c = vo3(initial)
}
