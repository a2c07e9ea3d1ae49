package unnamed

/** kotlin.Unit: a is Unit itself. */
object hp5 {
    @JvmField
    val a: Unit = Unit
}
