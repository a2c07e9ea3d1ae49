package unnamed

/** A lazy layout constant: the item index standing for "no item". */
object th2 {
    @JvmField
    val a = -1
}
