package unnamed

/** A SolidColor brush for Java callers ([color]: its packed colour; [PackedColor.UNSPECIFIED] is Color.Unspecified). */
class SolidColorBrush(@JvmField val color: Long)
