package unnamed

/** The percent slider's preset chips. */
object PercentPresets {
    @JvmField
    val values: List<Int> = listOf(25, 50, 75, 100)
}
