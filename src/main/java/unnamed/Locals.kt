package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition local of [ThemeHolder] ([Typography.LOCAL]). */
object Locals {
    @JvmField
    val key: ProvidableCompositionLocal<ThemeHolder> = Typography.LOCAL
}
