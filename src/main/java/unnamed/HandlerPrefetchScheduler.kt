package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.PrefetchRequest
import androidx.compose.foundation.lazy.layout.PrefetchRequestScope
import androidx.compose.foundation.lazy.layout.PrefetchScheduler

/**
 * The plain prefetch scheduler (used under Robolectric): runs each request on the main thread's
 * next turn with a frame's worth of time, again while it asks for more.
 */
@OptIn(ExperimentalFoundationApi::class)
class HandlerPrefetchScheduler : PrefetchScheduler {
    private val handler = Handler(Looper.getMainLooper())

    override fun schedulePrefetch(prefetchRequest: PrefetchRequest) {
        handler.post {
            val deadline = System.nanoTime() + FRAME_NANOS
            val scope = object : PrefetchRequestScope {
                override fun availableTimeNanos(): Long = maxOf(0L, deadline - System.nanoTime())
            }
            if (with(prefetchRequest) { scope.execute() }) {
                schedulePrefetch(prefetchRequest)
            }
        }
    }

    private companion object {
        const val FRAME_NANOS = 16_000_000L
    }
}
