package unnamed

import kotlin.coroutines.Continuation

/** kotlin.coroutines.Continuation as the merged lambda classes name it. */
typealias CoroutineContinuation = Continuation<Any?>
