package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/** Semantics modifiers for Java callers. */
object ClickableModifiers {
    /** modifier.semantics(mergeDescendants) with [properties] run on the semantics receiver. */
    @JvmStatic
    fun clickable(modifier: Modifier, mergeDescendants: Boolean, properties: ClickCallback): Modifier =
        modifier.semantics(mergeDescendants) { properties.invoke(this) }
}
