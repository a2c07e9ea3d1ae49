package unnamed

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** What compose-ui's scroll capture scrolls: the semantics [node] of a scrollable container. */
class ScrollTarget(val node: SemanticsNode)

/** The properties of the configuration by key. */
val SemanticsConfiguration.entries: Map<SemanticsPropertyKey<*>, Any?>
    get() = associate { it.key to it.value }

/** The value of [key]; throws when the configuration has none. */
fun <T> SemanticsConfiguration.require(key: SemanticsPropertyKey<T>): T = get(key)
