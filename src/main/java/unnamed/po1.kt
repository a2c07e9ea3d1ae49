package unnamed

/** A layout node factory (ComposeUiNode.Constructor) under its R8 name. */
class po1(private val create: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = create()
}
