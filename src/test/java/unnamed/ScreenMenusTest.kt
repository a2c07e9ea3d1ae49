/*
 * Composes the playlist menu, the tooltip composables, a row-placement lambda and two state
 * helpers straight into MainActivity under Robolectric, then reads them back through
 * ScreenDriver's semantics. Each test builds its own WorkManager or state objects, calls show() to
 * set the content with frames paused, and polls the driver until the screen or the work reaches
 * the expected point. JUnit builds a new instance per test, so the Host field sets up the playback
 * binder, the startup provider and an empty settings store before every test body. reset() undoes
 * the process-wide pieces the tests touch.
 */
package unnamed

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import ca.pritanex.umihi.music.MainActivity
import ca.pritanex.umihi.music.data.database.AppDatabase
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Job 5 (the playlist menu, PlaylistMenu) and job 7 (tooltips, ResetStateAction, LayoutStateLambda) in MainActivity. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class ScreenMenusTest {
    /**
     * Only built here: show() runs setup(), which creates and resumes it.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    /**
     * Saved before show() changes it to 16 ms, so reset() can put the process-wide value back.
     */
    private val frameDelay = ShadowChoreographer.getFrameDelay()
    private val host = ScreenDriver.Host()

    @After
    fun reset() {
        // ScreenDriver's init installs this process-wide popup collector; left in place, it would
        // keep adding later tests' roots to a dead driver.
        ViewRootForTest.onViewCreatedCallback = null
        WorkManagerImpl.setDelegate(null)
        controller.close()
        host.close()
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Closing and nulling the singleton makes the next getDatabase open a fresh database.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun playlistMenuDownloadsCancelsKeepsAndAdds() {
        // Cleared so AppDatabase.getDatabase below opens a database for this test's application.
        AppDatabase.instance = null
        val app = RuntimeEnvironment.getApplication()
        val config = Configuration.Builder().build() // WorkManager without schedulers: work stays enqueued
        val ex = WorkManagerTaskExecutor(config.taskExecutor)
        // WorkManager's own database, queried through the serial executor of the task executor
        // above.
        val db = WorkDatabase.create(app, ex.serialTaskExecutor, config.clock, true)
        // The empty list is the scheduler list, and the Processor and Trackers share the same
        // executor and database.
        val wm = WorkManagerImpl(app, config, ex, db, emptyList(), Processor(app, config, ex, db), Trackers(app, ex))
        // WorkManager.getInstance now returns wm, so the menu's Download enqueues into it.
        WorkManagerImpl.setDelegate(wm)
        val playlist = PlaylistWithSongs(PlaylistInfo("PL1", "Mix", type = PlaylistType.CREATED_BY_USER), listOf(Song("s1", "Track")))
        // Shared with the menu, which sets it false after a click; the loop below sets it true
        // again before each entry.
        val expanded = mutableStateOf(true)
        var added = 0
        val screen = show { PlaylistMenu(playlist, expanded, onAddToPlaylist = { added++ }) }
        screen.waitFor("the menu") { "Download" in screen.texts() }
        // An exact list, so any added, dropped or reordered entry fails.
        assertEquals(listOf("Add to playlist", "Download", "Remove downloads", "Keep a local copy", "Delete playlist"), screen.texts())
        screen.click("Download")
        // A lambda, so each waitFor poll queries the unique work again.
        val work = { wm.getWorkInfosForUniqueWork(PlaylistActions.workName("PL1")).get() }
        screen.waitFor("the download") { work().isNotEmpty() }
        assertEquals(WorkInfo.State.ENQUEUED, work().single().state)
        assertTrue(!expanded.value)
        val dao = AppDatabase.getDatabase(app).primaryDao()
        // Room rejects queries on the main thread by default, hence the one-off executor. The
        // result is null when PL1 has no row, so false below shows that Download stored the
        // playlist without keeping it.
        val saved = { Executors.newSingleThreadExecutor().submit<Boolean?> { dao.getPlaylistWithSongs("PL1")?.playlist?.isSaved }.get() }
        assertEquals(false, saved())
        // Runs in order: the cancel needs the work that Download enqueued above.
        for ((entry, done) in listOf<Pair<String, () -> Boolean>>(
            "Cancel download" to { work().single().state == WorkInfo.State.CANCELLED },
            "Keep a local copy" to { saved() == true },
            "Add to playlist" to { added == 1 },
        )) {
            expanded.value = true
            screen.waitFor(entry) { entry in screen.texts() }
            screen.click(entry)
            screen.waitFor("$entry done", done)
        }
    }

    @Test
    fun tooltipsShowTheirContentAndRowsPlaceChildren() {
        val plain: @Composable () -> Unit = { Text("Plain tip") }
        val bubble: @Composable () -> Unit = { Text("Bubble") }
        val popup: @Composable (TooltipScope) -> Unit = { Text("Popup tip") }
        val anchor: @Composable () -> Unit = { Text("Anchor") }
        var placedAt = -1f
        val screen = show {
            // The composer and a zero flag are passed explicitly because these functions take them
            // as parameters.
            TooltipComposables.TooltipText(TooltipScope { null }, "Hint", Modifier, 0f, RectangleShape, 0L, 0L, slot(plain), currentComposer, 0)
            TooltipSurfaceRestart(TooltipScope { null }, Modifier, 200f, RectangleShape, Colors.BLACK, 0L, slot(bubble), 0).invoke(currentComposer, 0)
            val state = rememberTooltipState()
            val provider = TooltipDefaults.rememberPlainTooltipPositionProvider()
            // Gives TooltipPositionProvider the plain tooltip's popup positioning by delegation.
            val scope = object : TooltipPositionProvider, PopupPositionProvider by provider {}
            TooltipComposables.AnimatedTooltip(scope, slot(popup), TooltipState(state), Modifier, true, slot(anchor), currentComposer, 0)
            // The popup text only appears after this runs, which is what the wait for "Popup tip"
            // relies on.
            LaunchedEffect(Unit) { state.show() }
            // LayoutStateLambda kind 2 places a row's children: x from the positions, y by the row's alignment.
            Layout({ Box(Modifier.size(10.dp).onGloballyPositioned { placedAt = it.positionInParent().y }) }) { measurables, constraints ->
                val placeables = measurables.map { Placeable(it.measure(constraints)) }.toTypedArray()
                // A 100×50 px layout. The row's height of 50 and one x position of 7 go to
                // LayoutStateLambda.
                layout(100, 50) { LayoutStateLambda(placeables, RowMeasurement(Alignment.CenterVertically), 50, intArrayOf(7)).invoke(PlacementScope(this)) }
            }
        }
        screen.waitFor("the tooltip popup") { "Popup tip" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Plain tip", "Hint", "Bubble", "Anchor")))
        // The 10.dp box is centred in the 50 px row: at density 1 it gets y = (50 - 10) / 2 = 20,
        // within 1 px.
        assertEquals((50 - 10 * RuntimeEnvironment.getApplication().resources.displayMetrics.density) / 2, placedAt, 1f)
    }

    @Test
    fun resetActionAndDerivedReadObserver() {
        val state = mutableStateOf<Any?>(false)
        val closed = mutableListOf<Any?>()
        // Expects state to become true and the callback to receive the previous value, false.
        ResetStateAction(state, { closed.add(it) }, 3).invoke()
        assertEquals(listOf(true, false), listOf(state.value) + closed)
        // LayoutStateLambda kind 0 keeps the lowest level each state object was read at and refuses the derived state itself.
        val derived = DerivedState(mutableStateOf(0))
        // Cast so it can key the ObjectIntTable.
        val read = mutableStateOf(1) as StateObject
        val table = ObjectIntTable()
        // With the IntRef at 5 and 2 passed, the assertion below expects level 3 stored for read.
        LayoutStateLambda(derived, Ref.IntRef().apply { element = 5 }, table, 2, 0).invoke(read)
        assertEquals(3, table.values[table.findIndex(read)])
        assertThrows(IllegalStateException::class.java) { LayoutStateLambda(derived, Ref.IntRef(), table, 0, 0).invoke(derived) }
    }

    /**
     * The cast throws for anything that is not a ComposableLambda.
     */
    private fun slot(content: Any) = ItemSlot.of(content as ComposableLambda)

    /**
     * Pausing the choreographer makes frames advance only with the looper clock that
     * ScreenDriver.idle moves.
     */
    private fun show(content: @Composable () -> Unit): ScreenDriver {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = controller.setup().get()
        // The driver is built before setContent, so its popup callback is in place before any
        // popup view exists.
        return ScreenDriver(activity).also { activity.setContent { MaterialTheme { Box { content() } } } }
    }
}
