package unnamed

/** A consumer that drains what it is fed while its coroutine runs (ContinuationRunner body 17). */
interface Sink {
    suspend fun drain()
}
