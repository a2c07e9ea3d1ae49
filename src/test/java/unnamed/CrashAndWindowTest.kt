/*
 * Robolectric tests that run the crash path end to end and check the main window's edge-to-edge
 * style. The crash test starts the init provider to get the crash handler, invokes it with a fake
 * crash, then opens the started ErrorActivity and clicks its buttons through ScreenDriver. The
 * ProcessEnd shadow turns process exit into a thrown ProcessEnd.Ended. While the error screen
 * runs, the choreographer is paused with a fixed 16 ms frame delay. The @After method puts back
 * the saved delay, unpauses and idles the main looper, so each test starts with a normal clock.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.view.WindowInsetsControllerCompat
import ca.pritanex.umihi.music.ErrorActivity
import ca.pritanex.umihi.music.MainActivity
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import cat.ereza.customactivityoncrash.config.CaocConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The crash screen (CustomActivityOnCrash starting ErrorActivity; ErrorActivityCallback) and the edge-to-edge window style. */
@RunWith(RobolectricTestRunner::class)
class CrashAndWindowTest {
    /**
     * The choreographer's settings are static, so the default delay is saved here for frames() to
     * restore after the crash test sets its own.
     */
    private val frameDelay = ShadowChoreographer.getFrameDelay()
    /**
     * A Host is created with each test instance and closed after every test in frames().
     */
    private val host = ScreenDriver.Host()

    @Test
    @Config(shadows = [ProcessEnd::class])
    fun crashInMainActivityShowsTheAppsErrorScreen() {
        val context = RuntimeEnvironment.getApplication()
        // The manifest's init provider, once started, installs the crash handler (the test's own
        // handler is put back; the crash handler ends the process, here with ProcessEnd.Ended).
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Acquiring a client makes the provider start; only that side effect is wanted, so the
        // client is closed at once. The !! fails the test if the authority is not registered.
        context.contentResolver.acquireContentProviderClient("ca.pritanex.umihi.music.customactivityoncrashinitprovider")!!.close()
        // The handler is read before the old one is restored, so the test holds the crash handler
        // without leaving it installed.
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        Thread.setDefaultUncaughtExceptionHandler(before)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The handler is called directly on the test thread. Besides ending the process, it makes
        // the running MainActivity finish, which the next assertion checks.
        assertThrows(ProcessEnd.Ended::class.java) { handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom")) }
        assertTrue(main.get().isFinishing)
        main.close()

        // The handler starts the app's error activity with the crash: ErrorScreen and its buttons
        // (frames wait for the clock: the details sheet animates forever).
        ShadowChoreographer.setPaused(true).also { ShadowChoreographer.setFrameDelay(Duration.ofMillis(16)) }
        // nextStartedActivity removes the intent from the application's queue, so the later null
        // check on the same queue covers only what Close app starts.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, intent.component!!.className)
        // The error activity is built with the handler's own intent, so the crash extras reach it
        // unchanged.
        val error = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup()
        val screen = ScreenDriver(error.get())
        screen.waitFor("the crash screen") { "Something went wrong. The app ran into an unexpected error." in screen.texts() }
        screen.click("Error details")
        screen.waitFor("the details sheet") { "Copy details" in screen.texts() }
        screen.click("Copy details")
        val clip = context.getSystemService(ClipboardManager::class.java)!!
        // Until the copy lands, primaryClip can be null; the ?. chain then turns into the text
        // "null", so the wait keeps polling instead of throwing.
        screen.waitFor("the copied details") { "java.lang.IllegalStateException: boom" in clip.primaryClip?.getItemAt(0)?.text.toString() }
        // Close app ends the process and also finishes the error activity.
        assertThrows(ProcessEnd.Ended::class.java) { screen.click("Close app") }
        assertTrue(error.get().isFinishing)
        assertNull(shadowOf(context).nextStartedActivity)
        // Restart app ends the process too, but it starts MainActivity. That start is recorded on
        // the error activity's shadow, not the application's.
        assertThrows(ProcessEnd.Ended::class.java) { screen.click("Restart app") }
        assertEquals(MainActivity::class.java.name, shadowOf(error.get()).nextStartedActivity.component!!.className)
        error.close()
    }

    /**
     * This runs after every test, including those that never pause the choreographer, so it
     * restores the settings unconditionally. Idling two seconds runs delayed main-looper work left
     * by closed activities.
     */
    @After
    fun frames() {
        host.close()
        ShadowChoreographer.setPaused(false).also { ShadowChoreographer.setFrameDelay(frameDelay) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun errorActivityCallbackSetsUpAppCompat() {
        // The callback runs when the activity gets its context (after the saved state is restored):
        // AppCompat's delegate is created and is the layout inflater's view factory.
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultErrorActivity::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get())
        // The controller builds the instance without calling onCreate, so listeners can still be
        // added before the context becomes available.
        val controller = Robolectric.buildActivity(DefaultErrorActivity::class.java, intent)
        val fresh = controller.get()
        var ran = false
        fresh.addOnContextAvailableListener(ErrorActivityCallback(fresh))
        // This second listener only records that dispatch happened, which proves the callback
        // before it ran too.
        fresh.addOnContextAvailableListener { ran = true }
        controller.create()
        assertTrue(ran)
        // assertSame checks identity, not equality: the inflater must use the same delegate object
        // as the activity.
        assertSame(fresh.delegate, LayoutInflater.from(fresh).factory2)
    }

    @Test
    fun windowStyleDrawsMainActivityEdgeToEdge() {
        val activityController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = activityController.get()
        val window = activity.window
        assertFalse(window.decorFitsSystemWindows())
        // Zero is a fully transparent colour, so both bars show the content drawn behind them.
        assertEquals(0, window.statusBarColor)
        assertEquals(0, window.navigationBarColor)
        assertTrue(window.isNavigationBarContrastEnforced)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // Light appearance means dark icons on both bars.
        assertTrue(controller.isAppearanceLightStatusBars)
        assertTrue(controller.isAppearanceLightNavigationBars)
        activityController.close()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }
}
