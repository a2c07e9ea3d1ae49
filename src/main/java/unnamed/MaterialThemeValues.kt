/*
 * Reads the theme value from MaterialThemeLocal's reader with the caller's composer, casts it to
 * ThemeValues, and returns its colour scheme or its typography.
 */
package unnamed

import androidx.compose.runtime.Composer

/** MaterialTheme.colorScheme and MaterialTheme.typography for Java callers. */
object MaterialThemeValues {
    @JvmStatic
    fun colorScheme(composer: Composer): ThemeValues.Colors = (MaterialThemeLocal.reader.read(composer) as ThemeValues).colorScheme

    @JvmStatic
    fun typography(composer: Composer): ThemeValues.TextStyles = (MaterialThemeLocal.reader.read(composer) as ThemeValues).typography
}
