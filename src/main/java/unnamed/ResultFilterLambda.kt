package unnamed

/**
 * The browse tree's first { } predicate: a finished result (Success or Failure), not Loading.
 * Kind 9 waits on the playlist list, kind 10 on one playlist; both test the same. The arity and
 * completion arguments are the compiled lambda's (2, null).
 */
class ResultFilterLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value !is Loading
}
