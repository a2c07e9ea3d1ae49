package unnamed

import androidx.compose.ui.text.font.FontWeight

/** A FontWeight under its R8 name. */
class tm1(@JvmField val weight: FontWeight) {
    companion object {
        /** The semi-bold weight. */
        @JvmField
        val v = tm1(FontWeight.SemiBold)
    }
}
