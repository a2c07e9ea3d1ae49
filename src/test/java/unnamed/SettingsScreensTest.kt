package unnamed

import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences
import ca.pritanex.umihi.music.MainActivity
import ca.pritanex.umihi.music.audio.PlaybackService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.UpdateServer

/** Jobs 1-3: SettingsComposable's groups as MainActivity shows them, clicked through their semantics. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val roots = mutableListOf<ViewRootForTest>()
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()
    private val host = ScreenDriver.Host()

    @After
    fun reset() {
        ViewRootForTest.onViewCreatedCallback = null
        // Compose's UI dispatcher is static: a frame still pending when the looper is reset would stall later tests.
        runBlocking { Source.storeFor(RuntimeEnvironment.getApplication()).edit { it.clear() } } // the store is process-wide
        opened.forEach { it.close() }
        host.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        NetworkRequests.serverOverride = null
    }

    @Test
    fun generalSettingsKeepScreenOnAndThemeDialog() {
        val (activity, vm, root) = show()
        tap(root, toggles(root)[0])
        waitUntil { stored(activity, Keys.keepScreenOnKey) == true }
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        tap(root, nodes(root).first { "Theme" in texts(it) })
        assertTrue(vm.recording)
        waitUntil({ "dialog roots=${roots.size} ${roots.map { r -> nodes(r).flatMap { texts(it) } }}" }) { roots.flatMap { nodes(it) }.any { "Dark" in texts(it) } }
        tap(root, roots.flatMap { nodes(it) }.first { "Dark" in texts(it) })
        waitUntil { stored(activity, Keys.themeKey) == ThemeType.DARK.ordinal && !vm.recording }
        tap(root, toggles(root)[1])
        waitUntil { stored(activity, Keys.saveHistoryKey) == false }
    }

    @Test
    fun playbackSettingsAudioOffloadReachesThePlayer() {
        val service = host.service.get()
        val (activity, _, root) = show()
        tap(root, toggles(root)[2])
        waitUntil { stored(activity, Keys.audioOffloadKey) == true }
        assertEquals(
            AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_ENABLED,
            service.player!!.trackSelectionParameters.audioOffloadPreferences.audioOffloadMode
        )
    }

    @Test
    fun updateSettingsCheckDownloadsAndInstalls() = UpdateServer().start().use { update ->
        update.version = "v2.1.0"
        // FileProvider keeps its roots per authority across tests; each Robolectric test has its own data folder.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        update.apk = ByteArray(10_000) { it.toByte() }
        NetworkRequests.serverOverride = update.baseUrl.toHttpUrl()
        val (activity, vm, root) = show("2.0.9")
        assertTrue(nodes(root).any { "Current version: 2.0.9" in texts(it) })
        tap(root, toggles(root)[3])
        waitUntil { stored(activity, Keys.autoUpdateKey) == false }
        tap(root, nodes(root).first { "Check for updates" in texts(it) })
        var install: Intent? = null
        waitUntil({ "toast=${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()} dialog=${vm.dialogState.value} progress=${vm.progressState.floatValue} installed=${AppUpdateChecker.installedVersion}" }) {
            install = install ?: shadowOf(activity).nextStartedActivity; install != null
        }
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }

    /** MainActivity, its settings view model and the compose view with the settings, once the store is read. */
    private fun show(version: String? = null): Triple<MainActivity, RecorderController, ViewRootForTest> {
        val app = RuntimeEnvironment.getApplication()
        if (version != null) shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        waitUntil { activity.navigation != null }
        val vm = ViewModelProvider(activity)[RecorderController::class.java]
        activity.navigation!!.open(EntryHolder.Settings)
        waitUntil({ "roots=${composeRoots(activity.window.decorView).map { r -> nodes(r).flatMap { texts(it) } }} state=${vm.uiState.value}" }) { composeRoots(activity.window.decorView).any { toggles(it).isNotEmpty() } }
        return Triple(activity, vm, composeRoots(activity.window.decorView).first { toggles(it).isNotEmpty() })
    }

    private fun composeRoots(view: android.view.View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    private fun <T> stored(activity: MainActivity, key: Preferences.Key<T>): T? =
        runBlocking { Source.storeFor(activity).data.first()[key] }

    private fun toggles(root: ViewRootForTest) = nodes(root).filter { SemanticsProperties.ToggleableState in it.config }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> = all(root.semanticsOwner.unmergedRootSemanticsNode)

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    /** Clicks [node], or the nearest enclosing node that takes clicks. */
    private fun tap(@Suppress("UNUSED_PARAMETER") root: ViewRootForTest, node: SemanticsNode) {
        var target = node
        while (SemanticsActions.OnClick !in target.config) target = target.parent!!
        target.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
    }

    private fun waitUntil(done: () -> Boolean) = waitUntil({ "timed out" }, done)

    private fun waitUntil(message: () -> String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertTrue(message(), done())
    }
}
