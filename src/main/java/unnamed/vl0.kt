package unnamed

import kotlin.coroutines.Continuation

/** kotlin.coroutines.Continuation. */
typealias vl0 = Continuation<Any?>
