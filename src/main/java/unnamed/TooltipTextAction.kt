package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** A plain tooltip's semantics block: the tooltip reads as [text]. */
class TooltipTextAction(private val text: String, @JvmField val tag: Byte) : ClickCallback {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).contentDescription = text
        return Unit
    }
}
