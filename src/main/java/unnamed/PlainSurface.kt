/*
 * Bridges Java callers to material3 Surface, turning packed Long colours into Color and float
 * elevations into dp before handing everything on.
 */
package unnamed

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** material3 Surface for Java callers, colours as packed values (0 content colour: the matching one). */
object PlainSurface {
    @JvmStatic
    @Composable
    fun surface(
        modifier: Modifier? = null,
        shape: Shape,
        color: Long,
        contentColor: Long = 0L,
        tonalElevation: Float,
        shadowElevation: Float = 0f,
        content: @Composable () -> Unit,
    ) {
        // Color(ULong) reads the bits as Compose's packed colour, so an ARGB Int widened to Long
        // would not give the same colour.
        val surfaceColor = Color(color.toULong())
        // Arguments go by position in Surface's parameter order, and a null modifier becomes the
        // empty Modifier.
        Surface(
            modifier ?: Modifier,
            shape,
            surfaceColor,
            if (contentColor == 0L) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation.dp,
            shadowElevation.dp,
            content = content,
        )
    }
}
