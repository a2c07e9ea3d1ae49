package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executors
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives an activity's compose roots (popups too) through their semantics, for the screens tests. */
class ScreenDriver(private val activity: Activity) {
    private val popups = mutableListOf<ViewRootForTest>()

    init {
        ViewRootForTest.onViewCreatedCallback = { popups += it }
    }

    fun roots(): List<ViewRootForTest> =
        (inTree(activity.window.decorView) + popups.filter { (it as View).isAttachedToWindow }).distinct()

    private fun inTree(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { inTree(g.getChildAt(it)) } } ?: emptyList())

    fun nodes(): List<SemanticsNode> = roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The texts and content descriptions on screen. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
            node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }
    }

    /** Clicks the first node showing [label] that sits in something clickable. */
    fun click(label: String) {
        val target = nodes().filter { node ->
            label in node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } ||
                label in node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }
        }.firstNotNullOfOrNull { clickable(it) }
        assertTrue("nothing clickable shows $label in ${texts()}", target != null)
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
    }

    private fun clickable(node: SemanticsNode?): SemanticsNode? =
        if (node == null || SemanticsActions.OnClick in node.config) node else clickable(node.parent)

    /** Runs the main looper for [ms], laying the compose roots out as compose's own tests do. */
    fun idle(ms: Long) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        roots().forEach { it.measureAndLayoutForTest() }
        Thread.sleep(5)
    }

    companion object {
        /** A local ExoPlayer as the app's player (so no session service is bound), and WorkManager. */
        fun usePlayer() {
            val app = RuntimeEnvironment.getApplication()
            Pending.player = ExoPlayer.Builder(app).build()
            WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executors.newFixedThreadPool(2)).build()))
        }

        fun releasePlayer() {
            Pending.player?.release()
            Pending.player = null
            WorkManagerImpl.setDelegate(null)
        }
    }

    /** Runs the main looper (with IO threads working) until [done] holds, up to 15 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what; on screen: ${texts()}", System.currentTimeMillis() < end)
            idle(50)
            Thread.sleep(20)
        }
    }
}
