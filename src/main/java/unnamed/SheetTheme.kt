package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/** The [ThemeHolder] of the sheet bodies; [provide] hands MaterialTheme's values to them. */
object SheetTheme {
    @JvmField
    val LOCAL = staticCompositionLocalOf { ThemeHolder(lightColorScheme(), androidx.compose.material3.Typography()) }

    /** [content] with LOCAL set from the MaterialTheme in effect. */
    @Composable
    fun provide(content: @Composable () -> Unit) {
        val (scheme, typography) = MaterialTheme.colorScheme to MaterialTheme.typography
        val holder = remember(scheme, typography) { ThemeHolder(scheme, typography) }
        CompositionLocalProvider(LOCAL provides holder, content = content)
    }
}
