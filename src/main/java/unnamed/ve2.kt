package unnamed

/** Holds the layout node factory. */
object ve2 {
    @JvmField
    val d0 = po1(NodeSetters.CONSTRUCTOR)
}
