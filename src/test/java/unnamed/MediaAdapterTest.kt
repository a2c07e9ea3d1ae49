/*
 * Tests MediaAdapter against the fake server from ServerTest. It covers search, suggestions, a mix
 * fetched over a continuation page, video details, and the mix call refusing a missing id.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MediaAdapterTest : ServerTest() {
    private val adapter = MediaAdapter(0)

    @Test
    fun browseAndSearch() = runBlocking {
        server.addSong("a1", "Blue Moon", listOf("Ann"), 185, audio = ByteArray(8), explicit = true)
        server.addSong("b2", "Red Sun", listOf("Ann"), 200)
        server.addSong("c3", "Blue Sky", listOf("Bob"), 61)
        // With a page size of 2, three songs cannot fit in one page, so the mix must follow one
        // continuation to return all three.
        server.pageSize = 2

        val found = adapter.searchSongs("blue")
        assertEquals(setOf("a1", "c3"), found.map { it.youtubeId }.toSet())
        assertEquals(listOf("Blue Moon", "Blue Sky"), adapter.fetchSearchSuggestions("Blue").sorted())

        val mix = adapter.fetchMixPlaylist(ClientContext(), "a1", null) as NextResult
        assertEquals("a1", mix.songs.first().youtubeId)
        val next = adapter.fetchContinuation(mix.continuation!!, ClientContext()) as NextResult
        assertEquals(3, (mix.songs + next.songs).map { it.youtubeId }.toSet().size)

        val details = adapter.fetchVideoDetails("a1")
        assertEquals("Blue Moon", details.title)
        // 185 seconds comes out as minutes and zero-padded seconds: 3 minutes and 5 seconds, shown
        // as 3:05.
        assertEquals("3:05", details.duration)
        assertTrue(details.isExplicit)
    }

    @Test
    fun mixNeedsAnId() {
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { adapter.fetchMixPlaylist(ClientContext(), null, null) }
        }
        // The argument check fails before any request reaches the server.
        assertTrue(server.requests().isEmpty())
    }
}
