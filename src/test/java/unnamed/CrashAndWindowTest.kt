package unnamed

import android.content.ComponentName
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Button
import androidx.core.view.WindowInsetsControllerCompat
import ca.pritanex.umihi.music.MainActivity
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import cat.ereza.customactivityoncrash.config.CaocConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The crash screen (CustomActivityOnCrash with ErrorActivityCallback) and the edge-to-edge window style. */
@RunWith(RobolectricTestRunner::class)
class CrashAndWindowTest {
    @Test
    fun crashScreenIsDeclaredAndShowsTheCrash() {
        val context = RuntimeEnvironment.getApplication()
        val pm = context.packageManager
        // The manifest declares the init provider (it installs the crash handler) and the error activity.
        val authority = "ca.pritanex.umihi.music.customactivityoncrashinitprovider"
        assertNotNull(pm.resolveContentProvider(authority, 0))
        val info = pm.getActivityInfo(ComponentName(context, DefaultErrorActivity::class.java), 0)
        assertTrue(info.processName.endsWith(":error_activity"))
        // The provider, once started, installs the crash handler that starts the error screen
        // (the test's own handler is put back: the crash handler ends the process).
        val before = Thread.getDefaultUncaughtExceptionHandler()
        context.contentResolver.acquireContentProviderClient(authority)!!.close()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(before)
        assertTrue(handler!!.javaClass.name.startsWith("cat.ereza.customactivityoncrash"))

        // The intent the crash handler sends: the error screen shows with its restart button.
        val intent = Intent(context, DefaultErrorActivity::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get())
        assertEquals("java.lang.IllegalStateException: boom", CustomActivityOnCrash.getStackTraceFromIntent(intent))
        val screen = Robolectric.buildActivity(DefaultErrorActivity::class.java, intent).setup().get()
        assertFalse(screen.isFinishing)
        val restart = screen.findViewById<Button>(
            cat.ereza.customactivityoncrash.R.id.customactivityoncrash_error_activity_restart_button)
        assertNotNull(restart)

        // The callback runs when the activity gets its context (after the saved state is restored):
        // AppCompat's delegate is created and is the layout inflater's view factory.
        val controller = Robolectric.buildActivity(DefaultErrorActivity::class.java, intent)
        val fresh = controller.get()
        var ran = false
        fresh.addOnContextAvailableListener(ErrorActivityCallback(fresh))
        fresh.addOnContextAvailableListener { ran = true }
        controller.create()
        assertTrue(ran)
        assertSame(fresh.delegate, LayoutInflater.from(fresh).factory2)
    }

    @Test
    fun windowStyleDrawsMainActivityEdgeToEdge() {
        val activityController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = activityController.get()
        val window = activity.window
        assertFalse(window.decorFitsSystemWindows())
        assertEquals(0, window.statusBarColor)
        assertEquals(0, window.navigationBarColor)
        assertTrue(window.isNavigationBarContrastEnforced)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        assertTrue(controller.isAppearanceLightStatusBars)
        assertTrue(controller.isAppearanceLightNavigationBars)
        activityController.close()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }
}
