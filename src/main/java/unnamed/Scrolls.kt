/*
 * Gives Java callers vertical scrolling and a remembered scroll state.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Vertical scrolling for Java callers. */
object Scrolls {
    private val remember: @Composable () -> ScrollState = { rememberScrollState() }

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /**
     * Calls the composable lambda through its compiled (Composer, Int) form with changed 0, so the
     * state is remembered in the caller's composition.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberScrollState(composer: Composer): ScrollState = (remember as (Composer, Int) -> ScrollState)(composer, 0)
}
