/*
 * Tests UI built from ComposableSlot in two hosts. One is a full MainActivity sent straight to the
 * storage settings; the other is a bare ComponentActivity that composes a single slot itself.
 * Every test runs between usePlayer and releasePlayer. Each test closes its activity, then
 * advances the main looper two seconds so teardown work runs before the next test.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.SemanticsProperties
import ca.pritanex.umihi.music.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: ComposableSlot's app cases: the rows with a progress bar, the volume panel (the crash screen: CrashAndWindowTest). */
@RunWith(RobolectricTestRunner::class)
class ComposableSlotTest : ServerTest() {
    @Before
    fun player() = ScreenDriver.usePlayer()

    @After
    fun release() = ScreenDriver.releasePlayer()

    @Test
    fun storageRowsShowTheirProgress() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = ScreenDriver(controller.get())
        // Opening StorageSettings needs the navigation object, so the test waits for it to exist
        // first.
        screen.waitFor("the app's navigation") { controller.get().navigation != null }
        controller.get().navigation!!.open(EntryHolder.StorageSettings)
        screen.waitFor("the cache rows") { "Audio cache" in screen.texts() && "Image cache" in screen.texts() }
        // Both cache rows' usage bars carry ProgressBarRangeInfo in their semantics.
        val bars = screen.nodes().filter { SemanticsProperties.ProgressBarRangeInfo in it.config }
        // The check is at least two rather than exactly two, so other progress bars on the screen
        // do not fail it.
        assertTrue("the audio and image cache rows show their use", bars.size >= 2)
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    @Test
    fun volumePanelSetsThePlayersVolume() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val progress = PercentSliderState(100f)
        // The slot passes a Float percentage; dividing by 100 turns 50 into a player volume of
        // 0.5. The lambda's result is Unit.
        val onVolume: (Any?) -> Any? = { Pending.player!!.volume = (it as Float) / 100f; Unit }
        controller.get().setContent {
            MaterialTheme {
                Column {
                    val slot = ComposableSlot(progress, LocalHapticFeedback.current, onVolume, AnimatedColorState(mutableStateOf(Color.Blue)), 2.toByte())
                    // Wraps the slot as a composable lambda of one parameter and invokes it with
                    // the Column scope as receiver, the current composer and changed flags of 0.
                    rememberComposableLambda(1, true, slot).invoke(this, currentComposer, 0)
                }
            }
        }
        val screen = ScreenDriver(controller.get())
        // Waiting for both the 25% option and the Volume label means the panel has been composed.
        screen.waitFor("the volume panel") { "25%" in screen.texts() && "Volume" in screen.texts() }
        screen.click("50%")
        // One click updates both the slider state (to 50) and, through onVolume, the player (to
        // 0.5).
        assertEquals(50f, progress.value.floatValue)
        assertEquals(0.5f, Pending.player!!.volume)
        assertEquals(2, screen.texts().count { it == "50%" })
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }
}
