package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** A SizeRepository that asks [lookup] (path, position) on [dispatcher]. */
class SizeRepositoryImpl(
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val lookup: (String, Long) -> Long?,
) : SizeRepository {
    override fun find(query: SizeQuery): PackedSize? = lookup(query.key, query.position)?.let { PackedSize(it) }
}
