/*
 * Draws a toggle button as a checkable Surface. The pressed state from the item's interaction
 * source and the checked flag choose among three shapes, while the checked flag alone chooses the
 * colours. The same interaction source goes to the Surface, so the presses it records are the ones
 * that change the shape. The content runs in a padded, centred Row.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.ui.unit.dp

/**
 * A toggle button (material3 has none in this version): a checkable Surface in [shapes] and
 * [colors] that shows [content] in a row and reports to [onCheckedChange].
 */
object Surfaces {
    @JvmStatic
    @Composable
    fun render(
        checked: Boolean,
        onCheckedChange: ClickCallback,
        shapes: ToggleButtonShapes,
        modifier: Modifier,
        enabled: Boolean = true,
        colors: Colors,
        item: InteractiveItem,
        content: ComposableLambda,
    ) {
        val pressed by item.interactionSource.collectIsPressedAsState()
        // Pressed takes precedence: a checked button that is held down shows pressedShape, and
        // returns to checkedShape once released.
        val shape = if (pressed) shapes.pressedShape else if (checked) shapes.checkedShape else shapes.shape
        // Colours arrive as packed Color values in Longs and are rebuilt through toULong; the
        // Surface hands each new checked state to the ClickCallback.
        Surface(
            checked = checked,
            onCheckedChange = { checkedNow: Boolean -> onCheckedChange.invoke(checkedNow) },
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            color = Color((if (checked) colors.checkedContainer else colors.container).toULong()),
            contentColor = Color((if (checked) colors.checkedContent else colors.content).toULong()),
            interactionSource = item.interactionSource,
        ) {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 10.dp), Arrangement.Center, Alignment.CenterVertically) {
                // The Row's scope is passed as the receiver of content.
                @Suppress("UNCHECKED_CAST")
                (content as @Composable RowScope.() -> Unit)(this)
            }
        }
    }
}
