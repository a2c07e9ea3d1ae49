package unnamed

/** The colours of a context menu item (packed Color values): its text and its leading icon. */
class MenuItemColors(@JvmField val textColor: Long, @JvmField val iconColor: Long)
