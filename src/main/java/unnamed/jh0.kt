package unnamed

/** Composition locals read by the text cursor: [y] whether the cursor blinks, [u] the window's info. */
object jh0 {
    @JvmField
    val y = q51 { true }

    @JvmField
    val u = q51 { zi2(ComposeCalls.windowInfo(it)) }
}
