/*
 * Wraps a tooltip anchor's content in a Box that writes its layout coordinates into a MutableValue
 * after each layout pass, where a reader over the same value, such as AnchorBoundsReader, can find
 * them.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

/** A tooltip's anchor: [content], whose layout coordinates are kept in [bounds]. */
class AnchorLambda(private val bounds: MutableValue, private val content: ItemSlot, @JvmField val tag: Byte) : (Composer, Int) -> Unit {
    /**
     * The caller's changed flags are not passed on; the shared body always gets 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(this, composer, 0)
    }

    private companion object {
        val body: @Composable (AnchorLambda) -> Unit = { self ->
            Box(Modifier.onGloballyPositioned { self.bounds.value = it }) {
                @Suppress("UNCHECKED_CAST")
                (self.content as @Composable () -> Unit)()
            }
        }
    }
}
