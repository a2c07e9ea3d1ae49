package unnamed

/** A menu entry's click: closes the menu ([menuState] false), then runs [callback]. */
class ItemAction(
    private val callback: ItemContent,
    private val menuState: ObservableState<Boolean>,
    @Suppress("unused") private val tag: Byte,
) : ItemContent {
    override fun invoke() {
        menuState.value = false
        callback.invoke()
    }
}
