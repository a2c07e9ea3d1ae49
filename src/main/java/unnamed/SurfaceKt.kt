package unnamed

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** material3 Surface for Java callers: colors as packed Color values, elevations in dp as floats. */
object SurfaceKt {
    // The arguments in order: modifier, shape, color, content color (null: from the color), the two elevations, content.
    private val body: @Composable (Array<Any?>) -> Unit = { args ->
        val container = Color((args[2] as Long).toULong())
        val contentColor = args[3] as Long?
        @Suppress("UNCHECKED_CAST")
        Surface(
            args[0] as Modifier, args[1] as Shape, container,
            if (contentColor == null) contentColorFor(container) else Color(contentColor.toULong()),
            (args[4] as Float).dp, (args[5] as Float).dp,
            content = args[6] as @Composable () -> Unit,
        )
    }

    /** Mask bit 8 leaves the content color to contentColorFor(color); the border is always none. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun surface(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, content: ItemSlot, composer: Composer, changed: Int, mask: Int,
    ) = (body as ComposableLambda).invoke(
        arrayOf(modifier, shape, color, if (mask and 8 != 0) null else contentColor, tonalElevation, shadowElevation, content), composer, 0,
    )
}
