/*
 * Tests two pieces in isolation. UnfinishedWorkRetry serves as a Flow.retryWhen predicate on
 * Clock, a one-thread dispatcher that also implements Delay. Each delay() the predicate makes is
 * recorded in waits and resumed at once, so a backoff reaching an hour runs in no real time. With
 * hold, the first delay never ends, which lets the test cancel during a wait.
 * DataStoreInMemoryCache is fed data, a read failure and a final state through tryUpdate.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkAndDataStorePartsTest {
    /** One thread that records each delay and ends it at once; with [hold] a delay never ends. */
    @OptIn(InternalCoroutinesApi::class)
    private class Clock(val hold: Boolean = false) : CoroutineDispatcher(), Delay {
        /**
         * The list is appended on the executor thread and read from the coroutine and the test, so
         * it is a thread-safe list.
         */
        val waits = java.util.concurrent.CopyOnWriteArrayList<Long>()
        private val thread = Executors.newSingleThreadExecutor()
        override fun dispatch(context: CoroutineContext, block: Runnable) = thread.execute(block)
        /**
         * delay() in any coroutine on this dispatcher lands here, because the dispatcher is also
         * the context's Delay.
         */
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            waits += timeMillis
            if (!hold) thread.execute { continuation.resume(Unit) }
        }
    }

    /**
     * The predicate is cast to the (cause, attempt) -> Boolean shape that retryWhen takes.
     */
    @Suppress("UNCHECKED_CAST")
    private val unfinishedWorkRetry = UnfinishedWorkRetry(4, null) as suspend FlowCollector<String>.(Throwable, Long) -> Boolean

    @Test
    fun unfinishedWorkCheckRetriesAfterThirtySecondsPerAttemptUpToAnHour() {
        val clock = Clock()
        var failures = 0
        val value = runBlocking(clock) {
            // failures++ < 130 makes the first 130 collections throw and the 131st emit, so
            // attempts 0 to 129 run. Attempt 129 would wait 3,870,000 ms at 30 s per attempt, so a
            // last wait of 3,600,000 ms shows the one-hour cap.
            flow { if (failures++ < 130) throw IOException("db"); emit("checked") }.retryWhen(unfinishedWorkRetry).first()
        }
        assertEquals("checked", value)
        // Attempt 0 retries at once; each later attempt waits 30 s more.
        assertEquals(listOf(30_000L, 60_000L, 90_000L), clock.waits.take(3))
        assertEquals(3_600_000L, clock.waits.last())
    }

    @Test
    fun cancelledWaitDoesNotRetry() {
        val clock = Clock(hold = true)
        runBlocking(clock) {
            val check = async { flow<String> { throw IOException("db") }.retryWhen(unfinishedWorkRetry).first() }
            // yield hands the single thread to the async check. There the first failure retries at
            // once, and the second one parks in the 30 s wait.
            while (clock.waits.isEmpty()) yield()
            check.cancel()
            try {
                check.await()
                fail("retried")
            } catch (e: CancellationException) {
            }
        }
        assertEquals(listOf(30_000L), clock.waits)
    }

    @Test
    fun dataStoreCacheKeepsNewestDataAndFinalState() {
        val cache = DataStoreInMemoryCache()
        val v1 = DataStoreData("a", 1, 1)
        assertSame(v1, cache.tryUpdate(v1))
        // ("stale", 0, 1) does not displace v1. The read failure then does, new data replaces the
        // failure, and once the final state is in, later data is refused.
        assertSame(v1, cache.tryUpdate(DataStoreData("stale", 0, 1)))
        val failed = DataStoreReadException(IOException("read"), 2)
        assertSame(failed, cache.tryUpdate(failed))
        val reread = DataStoreData("b", 2, 0)
        assertSame(reread, cache.tryUpdate(reread))
        val closed = DataStoreFinal(IllegalStateException("closed"))
        assertSame(closed, cache.tryUpdate(closed))
        assertSame(closed, cache.tryUpdate(DataStoreData("late", 3, 9)))
        assertSame(closed, cache.currentState())
    }
}
