/*
 * Tests MediaSourceFlow, built in two argument orders. With the config first, it hands the stored
 * identifier to the callback. With the callback first, it hands over a SettingsState built from
 * the stored keys, with defaults for missing keys. collect feeds one store snapshot into the flow
 * and returns what the callback received.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaSourceFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = Source.storeFor(app)
    /**
     * Both config flows emit one value each; the text flow's value ends up as versionName.
     */
    private val config = Config(app, flowOf(object : ResolvedValue {}), flowOf("text"))

    /**
     * got starts as a marker string, so a callback that delivers null can be told apart from no
     * callback at all. take(1) stops collection after the first snapshot.
     */
    private fun collect(make: (SuspendFunction<Any?>) -> MediaSourceFlow): Any? = runBlocking {
        var got: Any? = "nothing"
        store.data.take(1).collect(make { got = it })
        got
    }

    @Test
    fun identityAndSettings() = runBlocking {
        store.edit { it.clear(); it[Keys.identifierKey] = "1234||" } // the store is process-wide
        assertEquals("1234||", collect { MediaSourceFlow(config, it) })
        // The literal text "null" is reported as a null identifier. The following assertion shows
        // the key is also removed from the store.
        store.edit { it[Keys.identifierKey] = "null" }
        assertNull(collect { MediaSourceFlow(config, it) })
        assertFalse(store.data.first().contains(Keys.identifierKey))

        val defaults = collect { MediaSourceFlow(it, config) } as SettingsState
        assertEquals(Stability.Stable, defaults.stability)
        assertTrue(defaults.autoUpdateCheck)
        // With no keys set, the audio cache defaults to 500 MB and the update check to on.
        assertEquals(500, defaults.audioCacheMb)
        assertEquals("text", defaults.versionName)
        assertNull(defaults.treeUri)

        store.edit {
            it[Keys.downloadFolderKey] = "content://tree/music"
            it[Keys.audioCacheMbKey] = 800
            it[Keys.autoUpdateKey] = false
        }
        val set = collect { MediaSourceFlow(it, config) } as SettingsState
        assertEquals(Uri.parse("content://tree/music"), set.treeUri)
        assertEquals(800, set.audioCacheMb)
        assertFalse(set.autoUpdateCheck)
        // A blank folder value gives a null tree URI, the same as an unset one.
        store.edit { it[Keys.downloadFolderKey] = "  " }
        assertNull((collect { MediaSourceFlow(it, config) } as SettingsState).treeUri)
    }
}
