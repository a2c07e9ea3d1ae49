package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * A shown tooltip: [tooltip] run in [scope], scaled by [scale] and faded by [alpha], its layout
 * coordinates kept in [popupBounds]. [position] (the anchor's bounds) is kept for a caret.
 */
class TooltipContentLambda(
    private val popupBounds: MutableValue,
    private val scale: AnimatedValue,
    private val alpha: AnimatedValue,
    @JvmField val position: State<*>,
    private val tooltip: ItemSlot,
    private val scope: TooltipScope,
    @JvmField val tag: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(this, composer, 0)
    }

    private companion object {
        val body: @Composable (TooltipContentLambda) -> Unit = { self ->
            Box(
                Modifier.onGloballyPositioned { self.popupBounds.value = it }.graphicsLayer {
                    scaleX = self.scale.value
                    scaleY = self.scale.value
                    alpha = self.alpha.value
                }
            ) {
                self.tooltip.invoke(self.scope, currentComposer, 0)
            }
        }
    }
}
