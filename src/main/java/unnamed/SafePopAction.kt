package unnamed

import androidx.navigation3.runtime.NavBackStack

/**
 * The back action of a pushed screen, a function reference to [safePop] bound
 * to [receiver] (tag 7).
 */
class SafePopAction(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val receiver: AppBackStack,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    @Suppress("unused") private val tag: Byte,
) : () -> Any {
    override fun invoke(): Any {
        safePop(receiver.stack)
        return Unit
    }

    companion object {
        /** The back stack's back step: drops the top entry unless it is the last one. */
        @JvmStatic
        fun safePop(backStack: NavBackStack<*>) {
            if (backStack.size > 1) {
                backStack.removeAt(backStack.size - 1)
            }
        }
    }
}
