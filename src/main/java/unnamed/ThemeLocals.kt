package unnamed

import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The [Theme] of the setting rows; [SettingRows] provides it from MaterialTheme. */
object ThemeLocals {
    @JvmField
    val theme: ProvidableCompositionLocal<Theme> = staticCompositionLocalOf { Theme(lightColorScheme(), Typography()) }
}
