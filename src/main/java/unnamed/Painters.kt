package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/** CompositionLocalProvider for Java callers: [content] with the [Painter]s' values provided. */
object Painters {
    @JvmStatic
    @Composable
    fun paintAll(painters: Array<Painter>, content: @Composable () -> Unit) {
        CompositionLocalProvider(*painters.map { it.value }.toTypedArray(), content = content)
    }

    @JvmStatic
    @Composable
    fun paintOne(painter: Painter, content: @Composable () -> Unit) {
        CompositionLocalProvider(painter.value, content = content)
    }
}
