package unnamed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/** Context menu items for Java callers ([instance]): [labeledItem] is one item. */
class ContextMenuItems private constructor() {
    /** A menu item: [label] in [colors]' text colour, [leadingIcon] given the icon colour, [onClick]. */
    @Composable
    fun labeledItem(label: String, enabled: Boolean, colors: MenuItemColors, leadingIcon: ((Any?, Any?, Any?) -> Any?)?, onClick: () -> Any?) {
        val iconColor = Color(colors.iconColor.toULong())
        DropdownMenuItem(
            text = { Text(label) },
            onClick = { onClick() },
            leadingIcon = leadingIcon?.let { icon -> { icon.invoke(iconColor, currentComposer, 0) } },
            enabled = enabled,
            colors = MenuDefaults.itemColors(textColor = Color(colors.textColor.toULong()), leadingIconColor = iconColor),
        )
    }

    companion object {
        @JvmField
        val instance = ContextMenuItems()
    }
}
