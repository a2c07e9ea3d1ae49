package unnamed

/** A suspending float function, as TextOffsetCache accumulates its results. */
fun interface FloatThresholdCoroutine {
    suspend fun invoke(value: Float): Float
}
