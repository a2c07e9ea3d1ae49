package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** What a menu item view (MenuItemView) shows: its title and icon, and what a click on it does. */
class MenuItemData(val title: String, val icon: ImageVector?, val onClick: () -> Unit)
