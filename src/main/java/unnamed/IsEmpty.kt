package unnamed

/** Whether a pointer event has no pointer down. */
object IsEmpty {
    @JvmStatic
    fun test(reading: Reading): Boolean = reading.changes.none { it.pressed }
}
