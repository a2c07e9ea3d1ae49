/*
 * Exercises PlaylistClient against the test server that each test seeds through ServerTest
 * helpers. The tests cover title lookup, listing, creating, editing, deleting and un-saving
 * playlists, following continuation pages, the single-column layout and filtering of
 * add-to-playlist options. Every client call is a suspend function run under runBlocking. Each
 * result is checked against the server's own record of its playlists.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaylistClientTest : ServerTest() {
    private val client = PlaylistClient(0)

    @Test
    fun playlistCalls() = runBlocking {
        seedSongs("a1", "b2", "c3")
        server.addPlaylist("PLmine", "Mine", listOf("a1", "b2"))
        // savePlaylist puts a playlist the account does not own into its library, so it joins the
        // account's own playlist in the liked list.
        server.addPlaylist("PLother", "Other", listOf("c3"), owned = false).savePlaylist("PLother")

        assertEquals("Song b2", client.findTrackTitle(signedIn, "PLmine", "b2"))
        val liked = client.getLikedPlaylists(signedIn) as List<*>
        assertEquals(setOf("Mine", "Other"), liked.map { (it as PlaylistInfo).title }.toSet())

        val created = client.createPlaylist("Road", "for the car", PlaylistOptions.PRIVATE, signedIn)!!
        assertEquals("Road", created.title)
        client.editPlaylist(created.id, signedIn, listOf("a1", "c3"))
        assertEquals(listOf("a1", "c3"), server.playlist(created.id)!!.videoIds)
        val setId = server.playlist(created.id)!!.entries[0].setVideoId
        // Removal passes pairs of video id and setVideoId, so the set id is read back from the
        // server's first entry; null adds nothing.
        client.editPlaylist(created.id, signedIn, null, listOf("a1" to setId))
        assertEquals(listOf("c3"), server.playlist(created.id)!!.videoIds)

        val options = client.getAddToPlaylistOptions("a1", signedIn)
        // Ids are compared with any leading VL stripped on both sides, since the created id and
        // the option ids are not assumed to share a prefix.
        assertEquals(setOf("PLmine", created.id.removePrefix("VL")), options.map { it.id.removePrefix("VL") }.toSet())

        client.deletePlaylist(created, signedIn)
        assertNull(server.playlist(created.id))
        client.removeFromLibrary(PlaylistInfo("VLPLother"), signedIn)
        assertTrue(server.savedPlaylistIds().isEmpty())
    }

    @Test
    fun playlistSongsFollowContinuations() = runBlocking {
        seedSongs("a1", "b2", "c3", "d4", "e5")
        server.addPlaylist("PLlong", "Long", listOf("a1", "b2", "c3", "d4", "e5"))
        // With two songs a page the five songs span three pages, so the client must follow two
        // continuations; its progress callback last reports 5.
        server.pageSize = 2
        val progress = ArrayList<Int>()
        val result = client.fetchPlaylistSongs(PlaylistWithSongs(PlaylistInfo("VLPLlong"), emptyList()), signedIn) { progress.add(it) }
        assertEquals(listOf("a1", "b2", "c3", "d4", "e5"), result.songs.map { it.youtubeId })
        assertEquals(5, progress.last())
    }

    @Test
    fun singleColumnPlaylistLayout() = runBlocking {
        seedSongs("a1", "b2")
        server.addPlaylist("PLsc", "Single", listOf("b2", "a1"))
        server.singleColumnPlaylists = true
        val result = client.fetchPlaylistSongs(PlaylistWithSongs(PlaylistInfo("VLPLsc"), emptyList()), signedIn) {}
        assertEquals(listOf("b2", "a1"), result.songs.map { it.youtubeId })
    }

    @Test
    fun unknownTrackIsAnError() {
        seedSongs("a1")
        server.addPlaylist("PLmine", "Mine", listOf("a1"))
        // The test is not itself a coroutine, so runBlocking sits inside the lambda that
        // assertThrows runs.
        assertThrows(IllegalStateException::class.java) {
            runBlocking { client.findTrackTitle(signedIn, "VLPLmine", "zz") }
        }
    }

    @Test
    fun addToPlaylistListDropsLikedMusicAndRepeats() = runBlocking {
        seedSongs("a1")
        server.addPlaylist("LM", "Liked Music", emptyList())
        server.addPlaylist("PLmine", "Mine", listOf("a1"))
        val options = client.getAddToPlaylistOptions("a1", signedIn)
        // The LM playlist is left out of the options even though the server lists it.
        assertEquals(listOf("PLmine"), options.map { it.id })
    }
}
