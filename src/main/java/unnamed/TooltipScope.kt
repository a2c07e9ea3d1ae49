package unnamed

/**
 * The scope a tooltip's content runs in (the receiver of AnimatedTooltip's tooltip slot);
 * [anchorBounds] gives the anchor's bounds (its LayoutCoordinates, or null before layout).
 */
class TooltipScope(@JvmField val anchorBounds: () -> Any?)
