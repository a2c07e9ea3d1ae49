package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/** CompositionLocalProvider for Java callers: [content] with the [ProvidedLocalValue]s' values provided. */
object LocalProviders {
    @JvmStatic
    @Composable
    fun provideAll(values: Array<ProvidedLocalValue>, content: @Composable () -> Unit) {
        CompositionLocalProvider(*values.map { it.value }.toTypedArray(), content = content)
    }

    @JvmStatic
    @Composable
    fun provideOne(value: ProvidedLocalValue, content: @Composable () -> Unit) {
        CompositionLocalProvider(value.value, content = content)
    }
}
