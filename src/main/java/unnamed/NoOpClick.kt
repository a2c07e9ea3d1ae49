package unnamed

/** A click callback that does nothing (tag 22: the disabled toggle button's onCheckedChange). */
class NoOpClick(@Suppress("unused") private val tag: Byte) : ClickCallback {
    override fun invoke(p1: Any?): Any = Unit
}
