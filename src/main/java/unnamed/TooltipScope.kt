package unnamed

/** The scope a tooltip's content runs in (the receiver of AnimatedTooltip's tooltip slot). */
class TooltipScope : LayoutInfo
