package unnamed

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/** The app's back stack (navigation3 NavBackStack). */
class AppBackStack(@JvmField val stack: NavBackStack<NavKey>) {
    /** The route on top. */
    val top: NavKey get() = stack.last()

    /** Opens [route] on top of the stack. */
    fun push(route: NavKey) {
        stack.add(route)
    }

    /** The stack as a list of any keys (for [NavHost]). */
    @Suppress("UNCHECKED_CAST")
    fun anyList(): MutableList<Any> = stack as MutableList<Any>

    /** The back step ([SafePopAction.safePop]): the start route is never popped. */
    fun pop() = SafePopAction.safePop(stack)
}
