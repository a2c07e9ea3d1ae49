package unnamed

/** Loads a result; TryCatchCoroutine wraps what load throws in a LoadError. */
fun interface ResultSource {
    suspend fun load(flag: Boolean, block: suspend (Boolean) -> Int): LoadResult
}
