package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import androidx.datastore.preferences.core.edit
import ca.pritanex.umihi.music.data.database.AppDatabase
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A SAF tree over a plain folder: document ids are "root" and "root/<name>". */
class FolderDocumentsProvider : ContentProvider() {
    /**
     * "root" maps to the folder itself and "root/Song.webm" to File(root, "Song.webm").
     */
    private fun file(id: String) = if (id == "root") root else File(root, id.removePrefix("root/"))
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
        val id = DocumentsContract.getDocumentId(uri)
        // A children query lists the folder's entries as "<id>/<name>". A document query returns
        // its id only if the file exists, so a missing document yields an empty cursor.
        val ids = if (uri.lastPathSegment == "children") file(id).list().orEmpty().map { "$id/$it" } else listOf(id).filter { file(it).exists() }
        // Without a projection only the id column is returned.
        return MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)).apply {
            ids.forEach { child ->
                val values = mapOf(Document.COLUMN_DOCUMENT_ID to child, Document.COLUMN_DISPLAY_NAME to file(child).name,
                    Document.COLUMN_MIME_TYPE to if (file(child).isDirectory) Document.MIME_TYPE_DIR else "audio/webm",
                    Document.COLUMN_FLAGS to (Document.FLAG_SUPPORTS_WRITE or Document.FLAG_DIR_SUPPORTS_CREATE or Document.FLAG_SUPPORTS_DELETE))
                // Values are laid out in the cursor's own column order; a column the map does not
                // hold gets null.
                addRow(columnNames.map { values[it] })
            }
        }
    }
    /**
     * Answers the deleteDocument and createDocument calls that DocumentsContract sends through
     * ContentResolver.call, reading the target from EXTRA_URI.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val target = extras!!.getParcelable(DocumentsContract.EXTRA_URI, Uri::class.java)!!
        val id = DocumentsContract.getDocumentId(target)
        // A delete then falls through to the empty Bundle below.
        if (method == "android:deleteDocument") file(id).delete()
        if (method != "android:createDocument") return Bundle()
        val name = extras.getString(Document.COLUMN_DISPLAY_NAME)!!
        // createNewFile leaves an existing file in place, and the returned URI names it under the
        // same name.
        File(file(id), name).createNewFile()
        // The new document's URI is built under the caller's tree, with id "<parent id>/<name>".
        return Bundle().apply { putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(target, "$id/$name")) }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    /**
     * Set by the test before the provider is created; every id resolves against it.
     */
    companion object { lateinit var root: File }
}

class SongDownloaderTest : ServerTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Where audio is saved when no download folder is set.
     */
    private val audioDir = File(app.filesDir, "downloads/audio_files_downloads")
    /**
     * 3000 bytes cycling through every byte value, so a wrong offset shows up in the comparison.
     */
    private val audio = ByteArray(3000) { it.toByte() }

    @Before
    fun freshState() {
        // Cleared so no database handle left from an earlier test is reused.
        AppDatabase.instance = null
        settings(folder = null)
    }

    @After
    fun closeDatabaseAndClearSettings() {
        // Removes exactly the three keys that settings writes.
        runBlocking { Source.storeFor(app).edit { it.remove(Keys.downloadFolderKey); it.remove(Keys.cookieKey); it.remove(Keys.offlineModeKey) } }
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Defaults to the signed-in cookie; a blank one serves as the no-token case.
     */
    private fun settings(folder: String?, cookie: String = signedIn.cookie!!.header) = runBlocking {
        Source.storeFor(app).edit {
            if (folder == null) it.remove(Keys.downloadFolderKey) else it[Keys.downloadFolderKey] = folder
            it[Keys.cookieKey] = cookie
            it[Keys.offlineModeKey] = false
        }
    }

    /**
     * Blocks on the IO dispatcher until the saved path or document URI comes back, or the failure
     * is thrown.
     */
    private fun download(song: Song) = runBlocking(Dispatchers.IO) { downloadSongAudio(app, song) }

    private fun streamRequests() = server.requests().count { it.path == "/videoplayback" }

    @Test
    fun audioIsSavedUnderACleanNameInTheFilesFolderAndReused() {
        server.addSong("a1", "x", listOf("y"), 100, audio = audio)
        // Trace of the expected name: leading spaces and the dot are dropped, then "/", ":",
        // quotes and "?" each become "_" while the space stays, giving "Rock_Pop_ _Live__". The
        // tab in the artist gives "B_C", and the parts join as "<title> - <artist> [<id>].webm".
        val song = Song("a1", "  .Rock/Pop: \"Live\"?", "B\tC")

        val path = download(song)

        assertEquals(File(audioDir, "Rock_Pop_ _Live__ - B_C [a1].webm").path, path)
        assertArrayEquals(audio, File(path!!).readBytes())
        // The temporary file named after the song id must be gone once the download completes.
        assertFalse(File(audioDir, "a1.webm.part").exists())
        assertEquals(path, download(song))
        // Only one stream request, so the second call reused the saved file.
        assertEquals(1, streamRequests())
    }

    @Test
    fun longTitleIsCutToAFileNameTheFolderAccepts() {
        server.addSong("a1", "x", listOf("y"), 100, audio = audio)
        val name = File(download(Song("a1", "t".repeat(300), "B"))!!).name
        // The name is passed as the message, so a failure shows the name it produced.
        assertTrue(name, name.length <= 255 && name.endsWith(".webm"))
    }

    @Test
    fun failedDownloadIsTriedThreeTimesAndLeavesNoFiles() {
        server.addSong("e1", "Empty", listOf("B"), 100, audio = ByteArray(0)) // every Range request gets 416
        try {
            download(Song("e1", "Empty", "B"))
            fail("no error")
        } catch (e: IOException) {
            // Exactly three attempts before the IOException reaches the caller.
            assertEquals(3, streamRequests())
        }
        // No partial or final file remains after the failures.
        assertEquals(emptyList<String>(), audioDir.list()!!.toList())
    }

    @Test
    fun chosenSafFolderIsUsedAndAnUnusableOneFallsBackToTheFilesFolder() {
        server.addSong("s1", "Song", listOf("Ann"), 100, audio = audio)
        FolderDocumentsProvider.root = File(app.cacheDir, "saf").apply { mkdirs() }
        Robolectric.buildContentProvider(FolderDocumentsProvider::class.java)
            .create(ProviderInfo().apply { authority = "test.docs"; grantUriPermissions = true; exported = true })
        val tree = DocumentsContract.buildTreeDocumentUri("test.docs", "root")
        // The expected document follows the same naming rule, under the tree's root id.
        val document = DocumentsContract.buildDocumentUriUsingTree(tree, "root/Song - Ann [s1].webm")
        val saved = File(FolderDocumentsProvider.root, "Song - Ann [s1].webm")
        // Robolectric can't close a provider's file descriptor on this JVM, so the document's stream is handed over here.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(document) { saved.outputStream() }
        settings(folder = tree.toString())

        val uri = download(Song("s1", "Song", "Ann"))

        // With a tree chosen, the result is the document URI, not a file path.
        assertEquals(document.toString(), uri)
        assertArrayEquals(audio, saved.readBytes())
        assertEquals(uri, download(Song("s1", "Song", "Ann")))
        assertEquals(1, streamRequests())
        // Writing to the tree leaves no temporary file in the files folder either.
        assertFalse(File(audioDir, "s1.webm.part").exists())

        // A tree whose authority has no provider falls back to the files folder under the same
        // file name.
        settings(folder = "content://nowhere/tree/x")
        assertEquals(File(audioDir, "Song - Ann [s1].webm").path, download(Song("s1", "Song", "Ann")))
    }

    private fun import(vm: PlaylistImportViewModel, source: String, onImported: () -> Unit = {}) =
        runBlocking(Dispatchers.IO) { runPlaylistImport(vm, source, "Imported", PlaylistImportType.YOUTUBE_MUSIC, onImported) }

    private fun seedImport() {
        seedSongs("s1", "s2")
        // PLsrc belongs to someone else and holds s1 and s2; PLtarget is owned and holds only s1.
        server.addPlaylist("PLsrc", "Source", listOf("s1", "s2"), owned = false)
        server.addPlaylist("PLtarget", "Target", listOf("s1"))
    }

    @Test
    fun importCreatesThePlaylistAndSyncsItIntoTheTarget() {
        seedImport()
        // The target ends up as [s1, s2]: s2 is added and s1 is not repeated.
        val vm = PlaylistImportViewModel(app, "VLPLtarget")
        var loadingWhileImporting = false

        import(vm, "PLsrc") { loadingWhileImporting = vm.uiState.value.isLoading }

        assertTrue(loadingWhileImporting)
        // Afterwards the state is back to its defaults, with no error.
        assertEquals(PlaylistImportUiState(), vm.uiState.value)
        assertEquals(listOf("s1", "s2"), server.playlists().single { it.title == "Imported" }.videoIds)
        assertEquals(listOf("s1", "s2"), server.playlist("PLtarget")!!.videoIds)
    }

    @Test
    fun importNeedsATokenAndRunsOneAtATime() {
        seedImport()
        settings(folder = null, cookie = " ")
        val vm = PlaylistImportViewModel(app, null)
        import(vm, "PLsrc")
        // A blank cookie gives this error without turning loading on.
        assertEquals("Sign in to import playlists", vm.uiState.value.error!!.message)
        assertFalse(vm.uiState.value.isLoading)

        settings(folder = null)
        // An import already loading is left alone: its state is unchanged and no request is made.
        val busy = PlaylistImportViewModel(app, null).apply { uiState.update { it.copy(isLoading = true) } }
        import(busy, "PLsrc")
        assertEquals(PlaylistImportUiState(isLoading = true), busy.uiState.value)
        // Empty, so neither the blank-cookie import above nor the busy one sent any request.
        assertEquals(emptyList<String>(), server.requests().map { it.endpoint })
    }

    @Test
    fun importEndsLoadingWithoutTargetAndOnSyncFailure() {
        seedImport()
        val plain = PlaylistImportViewModel(app, null)
        import(plain, "PLsrc")
        assertEquals(PlaylistImportUiState(), plain.uiState.value)
        // Without a target the import only creates its playlist; PLtarget keeps [s1].
        assertEquals(listOf("s1"), server.playlist("PLtarget")!!.videoIds)

        // A target the server doesn't know makes the sync fail, which must end loading with an
        // error.
        val broken = PlaylistImportViewModel(app, "VLnope")
        import(broken, "PLsrc")
        assertFalse(broken.uiState.value.isLoading)
        assertTrue(broken.uiState.value.error != null)
    }
}
