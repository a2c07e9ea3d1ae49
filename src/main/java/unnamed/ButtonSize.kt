package unnamed

/** The size of a [chip]: its height in dp. */
class ButtonSize private constructor(val height: Float) {
    companion object {
        @JvmField val ExtraSmall = ButtonSize(32f)
        @JvmField val regular = ButtonSize(40f)
    }
}
