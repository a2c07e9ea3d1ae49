package unnamed

import androidx.compose.ui.text.font.FontWeight

/** Font weights for Java callers. */
object FontWeights {
    @JvmField
    val MEDIUM = FontWeight.Medium

    @JvmField
    val SEMI_BOLD = FontWeight.SemiBold
}
