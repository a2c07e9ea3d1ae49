/*
 * Runs copied Compose runtime and foundation pieces with no composition at all. The tests cover
 * derived-state caching over a hand-made state object, a bottom sheet's nested scroll and fling, a
 * snapping fling, continuations for scrolling and animation, and a window info sized lazily.
 * Animations take their frames from TestFrames, which yields and then moves a private clock
 * forward 16 ms on each request, so they finish inside runBlocking. Continuation classes are cast
 * to suspend function types and invoked directly.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.After
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** A frame clock for animations run outside Compose: a 16 ms frame after each yield. */
object TestFrames : MonotonicFrameClock {
    /**
     * Shared by every test and never reset; only the gaps between frames matter to the animations.
     */
    private var time = 0L

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        // Yielding first lets other coroutines on the same dispatcher, such as a test's sampling
        // loop, run between frames.
        yield()
        time += 16_000_000L
        return onFrame(time)
    }
}

/**
 * Jobs 1, 3, 4 and 5 of the compose copies, outside a composition. Robolectric only keeps
 * kotlinx.coroutines from loading the stub android.os.Build for later tests in the same JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeRuntimeCopiesTest {
    /** State writes here queue a dispatch on Compose's UI dispatcher: it must run before the looper is reset. */
    @After
    fun runQueuedDispatch() = shadowOf(Looper.getMainLooper()).idle()

    private class Rec(id: Long, val v: Int) : StateRecord(id) {
        // assign does nothing; create copies the int into a record for the given snapshot id.
        override fun assign(value: StateRecord) {}
        override fun create(snapshotId: Long): StateRecord = Rec(snapshotId, v)
    }

    /** A state object of one int, read through Compose's snapshot read observer. */
    private class Cell : StateObject {
        var first: StateRecord = Rec(0, 10)
        override fun firstStateRecord() = first
        /**
         * Picks the record that snapshot s can see, then reports the read to the current read
         * observer. A derived state computing on top of it thereby records the cell as a
         * dependency.
         */
        fun read(s: StateSnapshot): Int = (StateRecords.current(first, s) as Rec).v.also { Snapshot.current.readObserver?.invoke(this) }
        /**
         * Each write puts a new record, tagged with s's id, in front of the list, so older
         * snapshots still resolve to the older record. It also counts the write on s.
         */
        fun write(s: StateSnapshot, v: Int) { first = Rec(s.snapshotId(), v).also { it.next = first }; s.writeCount++ }
    }

    @Test
    fun derivedStateCacheAndObjectLocation() {
        val cell = Cell()
        var snap = StateSnapshot(1)
        val inner = DerivedSnapshotState { cell.read(snap) * 2 }
        // outer is cell × 2 + 1: a cell of 10 gives 21, and 11 gives 23.
        val outer = DerivedSnapshotState { inner.value(snap) as Int + 1 }
        assertEquals(21, outer.value(snap))
        val first = snap
        val record = outer.first
        assertTrue(record.isCacheValid(outer, first))
        snap = StateSnapshot(2)
        cell.write(snap, 11)
        // The cell is a nested dependency: its new record changes the hash through the inner state.
        assertFalse(record.isCacheValid(outer, snap))
        // The first snapshot still sees the record written with id 0, so its cache stays valid and
        // reads 21.
        assertTrue(record.isCacheValid(outer, first))
        assertEquals(23, outer.value(snap))
        assertEquals(21, outer.value(first))
        assertEquals(7, CacheEntry(0).computeHash(outer, snap))
        assertEquals(ObjectLocation(2, 5), ObjectLocation(2, 5))
        // 67 = 31 × 2 + 5: group's hash times 31, plus dataOffset's hash.
        assertEquals(67, ObjectLocation(2, 5).hashCode())
        assertNotEquals(ObjectLocation(2, null), ObjectLocation(2, 5))
        assertEquals("ObjectLocation(group=2, dataOffset=null)", ObjectLocation(2, null).toString())
    }

    private enum class Sheet { Open, Half, Closed }

    @Test
    fun bottomSheetNestedScrollAndFling() {
        // Anchors at 0, 300 and 600; the sheet starts at Half, offset 300.
        val state = AnchoredDraggableState(Sheet.Half, DraggableAnchors { Sheet.Open at 0f; Sheet.Half at 300f; Sheet.Closed at 600f })
        val tenth = object : FlingBehavior {
            // Scrolls a tenth of the fling's velocity and reports no velocity left.
            override suspend fun ScrollScope.performFling(initialVelocity: Float): Float { scrollBy(initialVelocity / 10); return 0f }
        }
        val connection = NestedFlingConnection(DraggableSheet(SheetDragState(state)), tenth)
        // An upward drag of 50 is taken before the child: the sheet moves from 300 to 250.
        assertEquals(Offset(0f, -50f), connection.onPreScroll(Offset(0f, -50f), NestedScrollSource.UserInput))
        assertEquals(250f, state.requireOffset())
        // A downward pre-scroll is left to the child, and nothing is consumed.
        assertEquals(Offset.Zero, connection.onPreScroll(Offset(0f, 50f), NestedScrollSource.UserInput))
        // The 30 px the child leaves over is taken afterwards: 250 → 280.
        assertEquals(Offset(0f, 30f), connection.onPostScroll(Offset.Zero, Offset(0f, 30f), NestedScrollSource.UserInput))
        assertEquals(280f, state.requireOffset())
        runBlocking {
            // An upward fling is consumed in full by the sheet, which moves 1000 / 10 = 100 px up:
            // 280 → 180.
            assertEquals(Velocity(0f, -1000f), connection.onPreFling(Velocity(0f, -1000f)))
            assertEquals(180f, state.requireOffset())
            // The sheet moves 400 / 10 = 40 px down, 180 → 220. The returned velocity keeps the
            // consumed x of 5 and the available y of 400.
            assertEquals(Velocity(5f, 400f), connection.onPostFling(Velocity(5f, 0f), Velocity(0f, 400f)))
            assertEquals(220f, state.requireOffset())
            // A downward pre-fling is left to the child.
            assertEquals(Velocity.Zero, connection.onPreFling(Velocity(0f, 800f)))
        }
    }

    @Test
    fun snapFlingEndsOnAnItemAndScrollBodies() {
        val scope = object : ScrollScope {
            var position = 0f
            override fun scrollBy(pixels: Float): Float { position += pixels; return pixels }
        }
        val items = object : SnapLayoutInfoProvider {
            override fun calculateApproachOffset(velocity: Float, decayOffset: Float) = decayOffset
            // The distance from the current position to the nearest multiple of 100.
            override fun calculateSnapOffset(velocity: Float) = (scope.position / 100f).roundToInt() * 100f - scope.position
        }
        val remaining = mutableListOf<Float>()
        // Starts at 2000 px/s; the callback gets the remaining distance on each frame.
        runBlocking(TestFrames) { AnimationController(items, spring()).animateValue(scope, 2000f) { remaining += it } }
        assertTrue(scope.position > 100f)
        // The fling ends within half a pixel of a multiple of 100.
        assertEquals((scope.position / 100f).roundToInt() * 100f, scope.position, 0.5f)
        assertEquals(0f, remaining.last())
        assertEquals(2.5f, IdentityFloatMapper().scrollBy(2.5f))

        val scrollState = ScrollState(0)
        runBlocking(TestFrames) { floatPairSubmit(OffsetNode(ScrollingLogic(scrollState, Orientation.Vertical)), 7f, 120f) }
        assertEquals(120, scrollState.value)

        val applied = mutableListOf<Float>()
        val host = object : FloatAnimator {
            override suspend fun apply(value: Float) { yield(); applied += value }
        }
        @Suppress("UNCHECKED_CAST")
        val onDragStopped = FloatUpdateContinuation(host, null) as suspend CoroutineScope.(Float) -> Unit
        runBlocking { onDragStopped(this, 3f); onDragStopped(this, 5f) }
        // apply yields before it records, and each call waits for it, so the values keep the order
        // of the calls.
        assertEquals(listOf(3f, 5f), applied)
    }

    @Test
    fun loadingIndicatorSpinsAndReturnsToZero() = runBlocking(TestFrames) {
        val host = AnimatableValue(Animatable(0f))
        val seen = mutableListOf<Float>()
        @Suppress("UNCHECKED_CAST")
        val spin = launch(block = FloatAnimationContinuation(host, null, 1) as suspend CoroutineScope.() -> Unit)
        repeat(400) { yield(); seen += host.animatable.value }
        spin.cancel()
        // One turn takes 4666 ms (about 292 frames), then it starts again from 0.
        assertTrue(seen.max() > 340f && seen.max() <= 360f)
        // A drop of more than 300 between two samples is the wrap back to 0.
        assertTrue(seen.zipWithNext().any { (a, b) -> b < a - 300f })
        @Suppress("UNCHECKED_CAST")
        (FloatAnimationContinuation(host, null, 0) as suspend CoroutineScope.() -> Unit).invoke(this)
        assertEquals(0f, host.animatable.value)
    }

    @Test
    fun lazyWindowInfo() {
        val holder = LazyStateHolder()
        // Width 300 in the high 32 bits and height 200 in the low ones, as the IntSize check reads
        // them.
        holder.source = ContainerSizeSource { Duration((300L shl 32) or 200L) }
        val info: WindowInfo = holder
        assertEquals(IntSize(300, 200), info.containerSize)
        // Reading containerSize uses the source up: it is null after the first read.
        assertNull(holder.source)
        assertFalse(info.isWindowFocused)
        holder.windowFocused.value = true
        assertTrue(info.isWindowFocused)
    }
}
