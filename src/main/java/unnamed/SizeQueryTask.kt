package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs [query] on [store] (run it on the store's dispatcher). */
class SizeQueryTask(
    private val store: SizeRepository,
    private val query: SizeQuery,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> PackedSize? {
    override suspend fun invoke(scope: CoroutineScope): PackedSize? = store.find(query)
}
