package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack

/** Collection helpers, padding modifiers for Java callers (sizes in dp) and the back stack's back step. */
object hf3 {
    /** listOf(vararg). */
    @JvmStatic
    fun R(vararg elements: Any?): List<Any?> = elements.asList()

    /** padding(all dp). */
    @JvmStatic
    fun V(modifier: g83, all: Float): g83 = g83(modifier.modifier.padding(all.dp))

    /** padding(start, top, end, bottom dp); [mask] marks the sides left out (their 0 is passed anyway). */
    @JvmStatic
    fun Z(modifier: g83, start: Float, top: Float, end: Float, bottom: Float, mask: Int): g83 =
        g83(modifier.modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    /** padding(horizontal, vertical dp); [mask] marks the one left out. */
    @JvmStatic
    fun X(modifier: g83, horizontal: Float, vertical: Float, mask: Int): g83 =
        g83(modifier.modifier.padding(horizontal.dp, vertical.dp))

    /** padding(paddingValues). */
    @JvmStatic
    fun U(modifier: g83, padding: PaddingValues): g83 = g83(modifier.modifier.padding(padding))

    /** The back stack's back step: drops the top entry unless it is the last one. */
    @JvmStatic
    fun safePop(backStack: NavBackStack<*>) {
        if (backStack.size > 1) {
            backStack.removeAt(backStack.size - 1)
        }
    }
}
