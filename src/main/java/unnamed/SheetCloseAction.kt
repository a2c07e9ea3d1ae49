package unnamed

import kotlinx.coroutines.CoroutineScope

/** A sheet's close button: hides the sheet ([navigator]), then runs [onHidden] (tags 4 and 8). */
class SheetCloseAction(
    private val scope: CoroutineScope,
    private val navigator: Navigator,
    private val onHidden: ItemContent,
    @Suppress("unused") private val tag: Byte,
) : ItemContent {
    override fun invoke() = navigator.close(scope) { onHidden.invoke() }
}
