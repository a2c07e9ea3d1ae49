package unnamed

/** Composition locals read by the text cursor: [cursorBlinks] whether the cursor blinks, [windowInfo] the window's info. */
object TextFieldLocals {
    @JvmField
    val cursorBlinks = CompositionLocalReader { true }

    @JvmField
    val windowInfo = CompositionLocalReader { ComposeCalls.windowInfo(it) }
}
