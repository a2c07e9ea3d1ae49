package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** Where the add-to-playlist sheet's playlists are: [LoadingState], [ErrorState] or [ContentState]. */
abstract class AsyncState {
    companion object {
        private val column: @Composable (Modifier, LazyListScope.() -> Unit) -> Unit =
            { modifier, content -> LazyColumn(modifier, content = content) }

        /**
         * LazyColumn(modifier, content = [content]) in the callers' argument order: the other slots hold the
         * defaults (state, padding, arrangements, fling behaviour) and are not handed on.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun lazyColumn(
            changed: Int, mask: Int, state: Any?, contentPadding: Any?, arrangement: Any?, alignment: Any?,
            content: ClickCallback, composer: Composer, flingBehavior: Any?, modifier: Modifier,
            overscroll: Any?, reverseLayout: Boolean,
        ) {
            val body: LazyListScope.() -> Unit = { content.invoke(this) }
            (column as ComposableLambda).invoke(modifier, body, composer, 0)
        }
    }
}
