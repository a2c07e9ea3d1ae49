package unnamed

/** Writes a form value into its state (a text field's text, tags 6 and 7; the menu's flag, tag 8). */
class FieldSetter(private val state: ObservableState<Any?>, @Suppress("unused") private val tag: Byte) : ClickCallback {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
