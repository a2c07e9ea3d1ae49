package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.datastore.preferences.core.edit
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import ca.pritanex.umihi.music.audio.PlaybackService
import ca.pritanex.umihi.music.data.database.AppDatabase
import coil3.SingletonImageLoader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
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

    /** Clicks the first node showing [label] that sits in something clickable ([index]: the nth such, from the end if negative). */
    fun click(label: String, index: Int = 0) {
        val found = nodes().filter { node ->
            label in node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } ||
                label in node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }
        }.mapNotNull { clickable(it) }
        val target = found.getOrNull(if (index < 0) found.size + index else index)
        assertTrue("nothing clickable shows $label in ${texts()}", target != null)
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
    }

    /** Clicks the [index]th switch on screen. */
    fun toggle(index: Int) {
        nodes().filter { SemanticsProperties.ToggleableState in it.config }[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
    }

    private fun clickable(node: SemanticsNode?): SemanticsNode? =
        if (node == null || SemanticsActions.OnClick in node.config) node else clickable(node.parent)

    /** Types [value] into the text field labelled [label]. */
    fun type(label: String, value: String) {
        nodes().first { n -> SemanticsActions.SetText in n.config && all(n).any { label in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(300)
    }

    /** Runs the main looper for [ms], laying the compose roots out as compose's own tests do. */
    fun idle(ms: Long) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        roots().forEach { it.measureAndLayoutForTest() }
        Thread.sleep(5)
    }

    /** The sign-in screen's WebView, null when none is shown. */
    fun webView(): WebView? = webViewIn(activity.window.decorView)

    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webViewIn(g.getChildAt(it)) } }

    /**
     * Plays the browser's part for the sign-in WebView (a Robolectric WebView loads no page): fetches
     * the URL it was asked to load, keeps the page's Set-Cookie in CookieManager, finishes the page
     * for the WebView's client and answers its script with the page's DATASYNC_ID.
     */
    fun browse() {
        val view = webView()!!
        val url = shadowOf(view).lastLoadedUrl
        val connection = URL(url).openConnection() as HttpURLConnection
        val page = connection.inputStream.use { it.reader().readText() }
        connection.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten()
            .forEach { CookieManager.getInstance().setCookie(url, it) }
        shadowOf(view).webViewClient.onPageFinished(view, url)
        val id = Regex("\"DATASYNC_ID\":(\"[^\"]*\")").find(page)?.groupValues?.get(1) ?: "null"
        shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue(id)
    }

    /** Signs in as a user does: "Sign in" on the home screen, then the sign-in page until it closes. */
    fun signIn() {
        waitFor("the sign-in button") { "Sign in" in texts() }
        click("Sign in")
        waitFor("the sign-in page") { webView() != null }
        browse()
        waitFor("the sign-in page to close") { webView() == null }
    }

    /**
     * The host's part of the app's start: PlaybackService's binder registered for bindService and the
     * manifest's startup provider run; frames wait for the clock, as on a device (popups and spinners
     * animate forever); the settings store (process-wide) starts empty, as on a new install. [close]
     * ends what they started, as the end of the process does.
     */
    class Host : AutoCloseable {
        private val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PlaybackService::class.java).create()
        private val frameDelay = ShadowChoreographer.getFrameDelay()

        init {
            resumeUiDispatcher()
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
            runBlocking { Source.storeFor(app).edit { it.clear() } }
            val name = ComponentName(app, PlaybackService::class.java)
            shadowOf(app).setComponentNameAndServiceForBindService(
                name, service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE).setComponent(name)))
            Robolectric.setupContentProvider(InitializationProvider::class.java, "ca.pritanex.umihi.music.androidx-startup")
        }

        override fun close() {
            (Pending.player as? MediaController)?.release()
            Pending.player = null
            shadowOf(Looper.getMainLooper()).idle()
            service.destroy()
            WorkManagerImpl.setDelegate(null)
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            AppDatabase.instance?.close()
            AppDatabase.instance = null
            SingletonImageLoader.reset()
            ShadowChoreographer.setPaused(false)
            ShadowChoreographer.setFrameDelay(frameDelay)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        }

        /**
         * Compose's UI dispatcher is process-wide: a dispatch that a background resume queued after the last
         * test's looper ran, and whose message the looper reset dropped, would stall every later composition.
         */
        private fun resumeUiDispatcher() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val flags = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")
                .map { AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true } }
            if (flags.none { it.getBoolean(dispatcher) }) return
            flags.forEach { it.setBoolean(dispatcher, false) }
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }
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

/** A test of the app started as a user starts it, against the stand-in: the host's part ([ScreenDriver.Host]), then [activity]. */
abstract class AppTest : ServerTest() {
    lateinit var host: ScreenDriver.Host
    val activity = Robolectric.buildActivity(ca.pritanex.umihi.music.MainActivity::class.java)

    @Before
    fun host() {
        host = ScreenDriver.Host()
    }

    @After
    fun closeApp() {
        activity.close()
        host.close()
    }
}
