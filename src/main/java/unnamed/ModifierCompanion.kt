package unnamed

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion) for Java callers: INSTANCE, also as [instance]. */
object ModifierCompanion : Modifier by Modifier {
    @JvmField
    val instance: ModifierCompanion = this
}
