package unnamed

/** Told every drag position (packed) while the pointer moves. */
fun interface UpdateListener {
    fun onUpdate(position: Long)
}
