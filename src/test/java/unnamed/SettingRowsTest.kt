/*
 * Checks SettingRows.switchRow and the dropdown row inside a real MainActivity under Robolectric
 * by sending touch events to semantics nodes. The test swaps the activity's content for a Column
 * holding both rows and idles the main looper. It then takes the compose view's ViewRootForTest,
 * walks its unmerged semantics tree and taps nodes at the centres of their bounds. Each test gets
 * its own ScreenDriver.Host, which is closed after the test together with the view-created
 * callback.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.dp
import ca.pritanex.umihi.music.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** DropdownLambda's rows in MainActivity: the switch row hands on its new value, the dropdown shows the current value and asks to open (its popup is left closed: an open popup never lets the looper idle). */
@RunWith(RobolectricTestRunner::class)
class SettingRowsTest {
    private val host = ScreenDriver.Host()

    @After
    fun reset() {
        // The callback lives on ViewRootForTest's companion, so it is shared by the whole process
        // and would reach the next test's views if left set.
        ViewRootForTest.onViewCreatedCallback = null
        host.close()
    }

    @Test
    fun switchRowAndDropdown() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // An empty 24dp vector: both rows need an icon, but the test reads only text and toggle
        // state.
        val icon = ImageVector.Builder("blank", 24.dp, 24.dp, 24f, 24f).build()
        // Each value the switch hands on is added here, so one tap from false should leave exactly
        // [true].
        val switched = mutableListOf<Boolean>()
        var expandedSeen = false
        activity.setContent {
            MaterialTheme {
                Column {
                    // Kept in composition state, so the switch is redrawn with the value the
                    // callback stores.
                    var checked by remember { mutableStateOf(false) }
                    SettingRows.switchRow("Keep screen on", "While the player is open", icon, checked) { checked = it; switched += it }
                    val quality = "Low"
                    // Expanded is passed as false and never changed, so the menu items are never
                    // shown and the open request is seen only through expandedSeen.
                    dropdown(null, quality, false, { expandedSeen = it }, null, "Audio quality", icon) {
                        for (entry in listOf("Low", "High")) {
                            DropdownMenuItem(text = { Text(entry) }, onClick = {})
                        }
                    }
                }
            }
        }
        // Lets the first composition and layout finish before the tree is read.
        idle()
        // The content frame's first child is the ComposeView from setContent, and its first child
        // is the view that implements ViewRootForTest.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // The first node in tree order that carries a ToggleableState is the switch.
        tap(root, nodes(root).first { SemanticsProperties.ToggleableState in it.config })
        assertEquals(listOf(true), switched)
        // The tap goes to the centre of the parent of the node holding the label, so it lands on
        // the row around the text rather than on the text alone.
        tap(root, nodes(root).first { "Audio quality" in texts(it) }.parent!!)
        assertEquals(true, expandedSeen)
        // The current value "Low" appears as an editable text field, not only as plain text.
        assertEquals(true, nodes(root).any { it.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text == "Low" })
        // Compose's UI dispatcher is static: a frame still pending when the looper is reset would stall later tests.
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    /**
     * The unmerged tree keeps every child as its own node, so texts and toggle states can be found
     * on the exact node that holds them.
     */
    private fun nodes(root: ViewRootForTest): List<SemanticsNode> = all(root.semanticsOwner.unmergedRootSemanticsNode)

    /**
     * Depth first, with each parent before its children, so first { } returns the earliest match
     * on screen.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * An empty list for nodes without text, so `in` checks never fail on them.
     */
    private fun texts(node: SemanticsNode): List<String> = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    /** A press and release on the centre of [node], sent to the compose view that holds it. */
    private fun tap(root: ViewRootForTest, node: SemanticsNode) {
        // The bounds are in root coordinates, the same space as the events sent to root.view.
        val center = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        // It shares its down time with the press, which makes the pair one 50 ms gesture.
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        idle()
    }

    private fun idle() {
        // Five 100 ms steps, 500 ms in all; each step runs the tasks that have come due, so work
        // posted by an earlier step also runs.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
    }
}
