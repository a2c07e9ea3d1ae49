package unnamed

/**
 * The back action of a pushed screen, R8's function reference to hf3.safePop(NavBackStack) bound
 * to [receiver] (tag 7).
 */
class SafePopAction(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val receiver: rd3,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    @Suppress("unused") private val tag: Byte,
) : () -> Any {
    override fun invoke(): Any {
        hf3.safePop(receiver.stack)
        return Unit
    }
}
