package unnamed

import androidx.compose.ui.semantics.SemanticsActions

/** compose-ui's semantics actions. */
object ActionKeys {
    val scrollByOffset = SemanticsActions.ScrollByOffset
}
