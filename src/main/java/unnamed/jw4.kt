package unnamed

/** A SolidColor brush under its R8 name ([a]: its packed colour; 16 is Color.Unspecified). */
class jw4(@JvmField val a: Long)
