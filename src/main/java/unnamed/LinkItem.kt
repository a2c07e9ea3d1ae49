package unnamed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A link card of the link grid: its [title], an optional [subtitle] and [thumbnail] (an image URL
 * or path), and what it leads to ([key], handed to the grid's route function).
 */
data class LinkItem(
    val title: String,
    val subtitle: String? = null,
    val thumbnail: String? = null,
    val key: Any? = null,
) {
    companion object {
        /** A menu entry: a material3 DropdownMenuItem with [text], a leading [icon] and [onClick]. */
        @JvmStatic
        @Composable
        fun menuEntry(text: String, onClick: () -> Unit, icon: ImageVector?) {
            DropdownMenuItem(
                text = { Text(text) },
                onClick = onClick,
                leadingIcon = icon?.let { { Icon(it, null) } },
            )
        }

        /** The same with an [SheetIcon]. */
        @JvmStatic
        @Composable
        fun menuEntry(text: String, onClick: () -> Unit, icon: SheetIcon?) = menuEntry(text, onClick, icon?.vector)
    }
}
