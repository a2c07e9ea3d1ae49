package unnamed

import kotlin.coroutines.CoroutineContext

/** A coroutine-context key. */
interface Cache : CoroutineContext.Key<CoroutineContext.Element>
