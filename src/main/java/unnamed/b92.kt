package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Kotlin runtime checks and Compose's materializeModifier. */
object b92 {
    /** Intrinsics.areEqual: null-safe equals. */
    @JvmStatic
    fun k(first: Any?, second: Any?): Boolean = first == second

    /** materializeModifier: [modifier] with its composed parts resolved for [composer]. */
    @JvmStatic
    fun D(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
