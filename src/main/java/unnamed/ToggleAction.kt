package unnamed

/** Opens (tag 0) or closes (tag 1) a dialog: sets its flag. */
class ToggleAction(private val state: ObservableState<Boolean>, private val tag: Byte) : ItemContent {
    override fun invoke() {
        state.value = tag.toInt() == 0
    }
}
