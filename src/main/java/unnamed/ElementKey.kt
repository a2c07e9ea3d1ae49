package unnamed

import kotlin.coroutines.CoroutineContext

/** A coroutine-context key. */
interface ElementKey : CoroutineContext.Key<CoroutineContext.Element>
