package unnamed

import androidx.compose.ui.Modifier

/** Modifier's companion (the empty modifier) under its R8 name. */
object d83 {
    @JvmField
    val l = g83(Modifier)
}
