package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex

/**
 * Compose foundation's MutatorMutex internals: [a] holds the running mutator, [b] is the lock that
 * mutations run under, and a(mutator) makes a mutator current, cancelling the one it replaces.
 */
class mc3 {
    @JvmField
    val a = AtomicReference<kc3?>(null)

    @JvmField
    val b = Mutex()

    /** tryMutateOrCancel: throws CancellationException when the running mutator has a higher priority. */
    fun a(mutator: kc3) {
        while (true) {
            val old = a.get()
            if (old != null && !mutator.canInterrupt(old)) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (a.compareAndSet(old, mutator)) {
                old?.cancel()
                return
            }
        }
    }
}
