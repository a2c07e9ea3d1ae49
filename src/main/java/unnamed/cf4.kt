package unnamed

/** A merged class of small library singletons, selected by [kind] (roles not identified). */
class cf4(@JvmField val kind: Byte)
