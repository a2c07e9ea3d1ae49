package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

/** A queued request: the caller's [context], and the [deferred] that gets the handler's result. */
class PendingRequest(@JvmField val context: CoroutineContext, @JvmField val deferred: CompletableDeferred<Any?>)
