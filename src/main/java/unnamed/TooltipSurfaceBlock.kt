/*
 * The inside of a tooltip's surface as a composable lambda. invoke hands the object itself to one
 * body shared through the companion, and the body reads maxWidth, contentColor and content through
 * self. The body lays out a Box with bounded size and padding, then provides the content colour
 * and the bodySmall text style, so content drawn inside picks them up through LocalContentColor
 * and LocalTextStyle.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The inside of a plain tooltip's surface: content at least 40 x 24 dp and at most [maxWidth] dp
 * wide, padded by TooltipPadding, in [contentColor] (packed Color) and the small body text style.
 */
class TooltipSurfaceBlock(
    private val maxWidth: Float,
    private val contentColor: Long,
    private val content: ItemSlot,
) : (Composer, Int) -> Unit {
    /**
     * The caller's changed flags are not passed on; the body always gets 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(this, composer, 0)
    }

    private companion object {
        /**
         * Size bounds apply before the padding, so the 40 x 24 dp minimum and the maxWidth cap
         * include TooltipPadding.
         */
        val body: @Composable (TooltipSurfaceBlock) -> Unit = { self ->
            Box(Modifier.sizeIn(minWidth = 40.dp, maxWidth = self.maxWidth.dp, minHeight = 24.dp).padding(TooltipComposables.TooltipPadding)) {
                // These values hold only within this block and override whatever colour and text
                // style the surrounding composition provides.
                CompositionLocalProvider(
                    LocalContentColor provides Color(self.contentColor.toULong()),
                    LocalTextStyle provides MaterialTheme.typography.bodySmall,
                ) {
                    // An unchecked cast: the ItemSlot is called as a composable taking no
                    // parameters.
                    @Suppress("UNCHECKED_CAST")
                    (self.content as @Composable () -> Unit)()
                }
            }
        }
    }
}
