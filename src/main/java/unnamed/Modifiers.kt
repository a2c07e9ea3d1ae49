package unnamed

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion). */
object Modifiers {
    @JvmField
    val COMPANION_REF: Modifier = Modifier
}
