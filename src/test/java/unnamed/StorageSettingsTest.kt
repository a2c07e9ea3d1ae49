package unnamed

import android.os.Looper
import android.provider.DocumentsContract
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import ca.pritanex.umihi.music.MainActivity
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The storage settings in MainActivity: the folder row names the stored tree, the offline switch stores its state. */
@RunWith(RobolectricTestRunner::class)
class StorageSettingsTest {
    private val host = ScreenDriver.Host()

    @After
    fun close() = host.close()

    @Test
    fun offlineSwitchAndFolderRow() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val repository = SettingsRepository(activity)
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Music/Mixes")
        runBlocking {
            repository.set(Keys.uriKey, tree.toString())
            repository.set(Keys.offlineModeKey, false)
        }
        waitFor { activity.navigation != null }
        activity.navigation!!.open(EntryHolder.StorageSettings)
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest

        waitFor { "Songs are saved to Music/Mixes" in texts(root) }

        // The storage screen's switches: offline mode, then automatic downloads.
        val offlineSwitch = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { SemanticsProperties.ToggleableState in it.config }[0]
        offlineSwitch.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { runBlocking { repository.state.first().offline } }
        runBlocking { Source.storeFor(activity).edit { it.clear() } } // the store is process-wide
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: ViewRootForTest): List<String> =
        nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }
            .map { it.text }

    /** Runs the main looper (and lets the store's IO thread work) until [done] holds, up to 10 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
