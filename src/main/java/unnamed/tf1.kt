package unnamed

import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Coil's Fetcher, with fetch written as [a] taking its continuation (so Java can implement it). */
interface tf1 : Fetcher {
    /** The fetch result, or COROUTINE_SUSPENDED when it will resume [continuation] later. */
    fun a(continuation: Continuation<*>): Any?

    override suspend fun fetch(): FetchResult? =
        suspendCoroutineUninterceptedOrReturn { continuation -> a(continuation) }
}
