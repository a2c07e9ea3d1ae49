package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/** A column of [items], each drawn by [spec]. */
object ColumnBuilder {
    @JvmStatic
    @Composable
    fun build(spec: ColumnSpec, items: List<*>) {
        Column {
            for (item in items) {
                spec.Item(item)
            }
        }
    }
}
