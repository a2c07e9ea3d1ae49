package unnamed

import androidx.compose.runtime.Composable

/** How a [ColumnBuilder] column draws each of its items. */
fun interface ColumnSpec {
    @Composable
    fun Item(item: Any?)
}
