/*
 * Queues lazy-layout prefetch requests and runs them on the view's thread in the time left after a
 * frame, with at most one frame callback pending at a time.
 */
package unnamed

import android.view.Choreographer
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.PrefetchRequest
import androidx.compose.foundation.lazy.layout.PrefetchRequestScope
import androidx.compose.foundation.lazy.layout.PrefetchScheduler

/**
 * The prefetch scheduler of one [view]: requests run after the next frame, with the time left
 * until the frame after it; a request that asks for more runs again next frame.
 */
@OptIn(ExperimentalFoundationApi::class)
class AndroidPrefetchScheduler(private val view: View) : PrefetchScheduler {
    private val requests = ArrayDeque<PrefetchRequest>()
    private var posted = false

    override fun schedulePrefetch(prefetchRequest: PrefetchRequest) {
        requests.addLast(prefetchRequest)
        post()
    }

    private fun post() {
        // Requests that arrive while a callback is pending only join the queue.
        if (posted) return
        posted = true
        Choreographer.getInstance().postFrameCallback { frameNanos ->
            view.post {
                posted = false
                // The budget ends one 60 Hz frame after the frame's start: a frameNanos of
                // 1_000_000_000 gives a deadline of 1_016_666_667.
                val deadline = frameNanos + FRAME_NANOS
                val scope = object : PrefetchRequestScope {
                    override fun availableTimeNanos(): Long = maxOf(0L, deadline - System.nanoTime())
                }
                while (requests.isNotEmpty() && scope.availableTimeNanos() > 0) {
                    val request = requests.first()
                    // True from execute means the request has more to do, so it stays at the head
                    // and runs again while time remains.
                    if (!with(request) { scope.execute() }) {
                        requests.removeFirst()
                    }
                }
                // Requests still queued wait for the next frame.
                if (requests.isNotEmpty()) post()
            }
        }
    }

    private companion object {
        const val FRAME_NANOS = 16_666_667L
    }
}
