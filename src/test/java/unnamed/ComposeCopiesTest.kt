/*
 * Runs copied Compose modifiers and helpers, either inside a bare ComponentActivity or called
 * directly, and checks what they draw, measure and do with input. show sets the content, idles the
 * main looper, takes the compose root view from under android.R.id.content and hands it to a
 * check. It closes the activity even if the check throws. Semantics nodes are gathered by walking
 * the whole unmerged tree, so actions on inner nodes are found too. Scroll actions run under
 * TestFrames, so their animations get frames without a real clock.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.text.StaticLayout
import android.text.TextPaint
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.node.ModifierNodeElement as LibraryElement
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 2, 3 and 5 of the compose copies where they draw, measure or take input, in a ComponentActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeCopiesTest {
    /** Shows [content], runs [check] on the compose view, then closes the activity. */
    private fun show(content: @androidx.compose.runtime.Composable () -> Unit, check: (ViewRootForTest) -> Unit) {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent(content = content)
        idle()
        try {
            // Under android.R.id.content, setContent places a ComposeView, and that view's first
            // child is the AndroidComposeView, which implements ViewRootForTest.
            check((controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
        } finally {
            controller.close()
            // Closing the activity posts teardown work; idling for two seconds runs it inside this
            // test.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        }
    }

    /**
     * Five 100 ms steps give recomposition, layout and posted callbacks several passes to settle.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> = all(root.semanticsOwner.unmergedRootSemanticsNode)

    /**
     * Pre-order: a parent comes before its descendants, so a call to first picks the outermost
     * match.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    @Test
    fun scrollingContainerAndScrollCapture() {
        val state = ScrollState(0)
        val column = ScrollState(0)
        var enabled by mutableStateOf(true)
        show({
            // enabled is snapshot state, so setting it to false later recomposes the element. The
            // Column beside it uses verticalScroll, so both kinds of scroll node are present.
            Box(Modifier.size(100.dp).then(ModifierNodeElement(null, null, null, Orientation.Vertical, state, null, enabled, false)))
            Column(Modifier.size(100.dp).verticalScroll(column)) { Box(Modifier.size(1000.dp)) }
        }) { root ->
            val container = nodes(root).first { SemanticsActions.ScrollByOffset in it.config && SemanticsProperties.VerticalScrollAxisRange !in it.config }
            // The element's node is the one with ScrollByOffset but no vertical axis range, which
            // sets it apart from verticalScroll's node. The action suspends, so TestFrames drives
            // it.
            runBlocking(TestFrames) { container.config[SemanticsActions.ScrollByOffset](Offset(0f, 40f)) }
            assertEquals(40, state.value)
            enabled = false
            idle()
            // With enabled false, the element no longer exposes ScrollByOffset.
            assertFalse(nodes(root).any { SemanticsActions.ScrollByOffset in it.config && SemanticsProperties.VerticalScrollAxisRange !in it.config })

            // The column holds 1000 dp of content in a 100 dp view, so all 30 px fit: 30 is
            // returned and the state reads 30.
            val scrollable = ScrollTarget(nodes(root).first { SemanticsProperties.VerticalScrollAxisRange in it.config })
            assertEquals(30f, runBlocking(TestFrames) { scrollable.scrollVerticallyBy(30f) })
            assertEquals(30, column.value)
        }
    }

    @Test
    fun hoverableEmitsEnterAndExitOnSourceChange() {
        val first = MutableInteractionSource()
        var current by mutableStateOf(first)
        val seen = mutableListOf<Interaction>()
        // Dispatchers.Unconfined starts collecting at once, so every interaction on first is
        // recorded as it is emitted. Only first is watched, not the source that replaces it.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { first.interactions.collect { seen += it } }
        show({ Box(Modifier.size(100.dp).then(ContainerElement(current))) }) { root ->
            for (action in listOf(MotionEvent.ACTION_HOVER_ENTER, MotionEvent.ACTION_HOVER_MOVE)) {
                val time = SystemClock.uptimeMillis()
                // A mouse hover enter and then a move at (10, 10), inside the 100 dp box. The move
                // must not add a second Enter.
                root.view.dispatchGenericMotionEvent(MotionEvent.obtain(time, time, action, 10f, 10f, 0).apply { source = InputDevice.SOURCE_MOUSE })
                idle()
            }
            assertTrue(seen.toString(), seen.singleOrNull() is HoverInteraction.Enter)
            // Swapping the source must end the hover on the old one: the Exit emitted on first
            // points back to the recorded Enter.
            current = MutableInteractionSource()
            idle()
            // getOrNull and the safe cast turn a missing or wrong second event into a failed
            // equality rather than an exception.
            assertEquals(seen[0], (seen.getOrNull(1) as? HoverInteraction.Exit)?.enter)
        }
        collector.cancel()
    }

    @Test
    fun verticalAlignmentParentData() {
        // Makes a VerticalAlignNode set to Bottom. Equality by identity and a fixed hash work
        // here, as only this one instance is used.
        val bottom = object : LibraryElement<VerticalAlignNode>() {
            override fun create() = VerticalAlignNode().also { it.alignment = Alignment.Bottom }
            override fun update(node: VerticalAlignNode) {}
            override fun equals(other: Any?) = other === this
            override fun hashCode() = 0
        }
        // Each box: its top, width and height; then the row's height and width.
        val seen = IntArray(8)
        fun Modifier.record(at: Int) = onGloballyPositioned {
            seen[at] = it.positionInParent().y.toInt(); seen[at + 1] = it.size.width; seen[at + 2] = it.size.height
            // Both boxes write the row's size into slots 6 and 7; they share one parent, so either
            // write gives the same value.
            seen[6] = it.parentLayoutCoordinates!!.size.height; seen[7] = it.parentLayoutCoordinates!!.size.width
        }
        show({
            Row(Modifier.size(100.dp)) {
                Box(Modifier.size(20.dp).then(bottom).record(0))
                // The weighted box takes whatever width the row has left.
                Box(Modifier.height(20.dp).then(bottom).weight(1f).record(3))
            }
        }) { }
        assertTrue(seen[2] > 0)
        // Bottom alignment puts a box's top at the row's height minus its own height: a 100 dp row
        // and a 20 dp box give a top of 80 dp, in pixels.
        assertEquals(seen[6] - seen[2], seen[0])
        // Both boxes are 20 dp tall, so bottom alignment puts them at the same top.
        assertEquals(seen[0], seen[3])
        // The weighted box's width is the row's width minus the fixed 20 dp box.
        assertEquals(seen[7] - seen[1], seen[4])
    }

    @Test
    fun borderCacheDrawsTheBorder() {
        val cache = BorderCache()
        // A fresh cache equals another fresh one.
        assertEquals(BorderCache(), cache)
        cache.imageBitmap = ImageBitmap(20, 20)
        cache.canvas = Canvas(cache.imageBitmap)
        cache.canvasDrawScope = CanvasDrawScope()
        cache.borderPath = Path().apply { addRect(Rect(0f, 0f, 20f, 20f)) }
        // Draws through the cache's own canvas into its bitmap. A 4 px stroke centred on the
        // square's edge reaches 2 px inward, so column 0 is red.
        cache.canvasDrawScope.draw(Density(1f), LayoutDirection.Ltr, cache.canvas, Size(20f, 20f)) {
            drawPath(cache.borderPath, Color.Red, style = Stroke(4f))
        }
        val pixels = cache.imageBitmap.toPixelMap()
        assertEquals(Color.Red, pixels[0, 10])
        // The centre stays untouched: only the border was drawn.
        assertEquals(Color.Transparent, pixels[10, 10])
    }

    @Test
    fun textPositionsAndSmartSelection() {
        val paint = TextPaint().apply { textSize = 20f }
        val text = "hello world again"
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, 80).build()
        val lineStart = layout.getLineStart(1)
        val cache = TextOffsetCache(TextLayoutHolder(layout))
        // With the second argument false, the offset maps to the same x as the layout's primary
        // horizontal.
        assertEquals(layout.getPrimaryHorizontal(3), cache.getOffset(3, false, true, true))
        // Upstream, a wrapped line's start is the end of the line before it, its trailing space left out.
        assertEquals(layout.getLineRight(0), cache.getOffset(lineStart, true, true, true))
        assertEquals(layout.getPrimaryHorizontal(lineStart), cache.getOffset(lineStart, false, false, true))
        assertEquals(layout.getLineRight(0), cache.total)
        // Lines "hello ", a right-to-left word, "world": the word's secondary upstream end is its line's left.
        val mixed = "hello \u05e9\u05dc\u05d5\u05dd world"
        val bidi = StaticLayout.Builder.obtain(mixed, 0, mixed.length, paint, 80).build()
        assertEquals(bidi.getLineLeft(1), TextOffsetCache(TextLayoutHolder(bidi)).getOffset(bidi.getLineStart(2), true, true, false))
        // Built with a transform that doubles. Accumulating 3 and then 1 gives 8, whether the sum
        // (4 × 2) is doubled or each part (3 × 2 + 1 × 2).
        val sum = TextOffsetCache(0, FloatThresholdCoroutine { it * 2 })
        runBlocking { sum.accumulate(3f); sum.accumulate(1f) }
        assertEquals(8f, sum.total)

        val classifier = object : TextClassifier {
            // The fake classifier returns the requested substring as the classification's text.
            override fun classifyText(request: TextClassification.Request): TextClassification =
                TextClassification.Builder().setText(request.text.subSequence(request.startIndex, request.endIndex).toString()).build()
        }
        val source = ClassifierSource()
        @Suppress("UNCHECKED_CAST")
        val classify = TextClassifyContinuation((7L shl 32) or 2L, null, source, "hello world") as suspend (TextClassifier) -> Unit
        runBlocking { classify(classifier) }
        // The result is stored on source by the time the suspend call returns.
        assertEquals("llo w", source.classification!!.text)
    }
}
