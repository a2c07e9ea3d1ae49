package unnamed

import androidx.compose.ui.semantics.SemanticsProperties

/** compose-ui's semantics properties. */
object PropertyKeys {
    val scrollRange = SemanticsProperties.VerticalScrollAxisRange
}
