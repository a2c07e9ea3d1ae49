package unnamed

/**
 * Loads a result from [action]; if that throws, the error is wrapped together with the number
 * returned by [block].
 */
class TryCatchCoroutine(
    val action: ResultSource,
    val block: suspend (Boolean) -> Int,
    val ignoreFailure: Boolean,
) : suspend () -> Pair<LoadResult, Boolean> {

    /**
     * The second element is always true. Block runs only after load throws.
     */
    override suspend fun invoke(): Pair<LoadResult, Boolean> {
        val result: LoadResult = try {
            action.load(true, block)
        } catch (throwable: Throwable) {
            LoadError(throwable, block(ignoreFailure))
        }
        return result to true
    }
}
