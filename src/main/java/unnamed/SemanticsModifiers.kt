package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Semantics modifiers for Java callers. */
object SemanticsModifiers {
    /** modifier.semantics(mergeDescendants) with [properties] run on the semantics receiver. */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: ClickCallback): Modifier =
        modifier.semantics(mergeDescendants) { properties.invoke(this) }

    /** The same with a Kotlin semantics block. */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
