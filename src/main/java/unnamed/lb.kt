package unnamed

import androidx.compose.ui.platform.LocalView

/** Holds LocalView. */
object lb {
    @JvmField
    val f = LocalView
}
