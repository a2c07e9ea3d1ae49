/*
 * Resolves stream URLs against the ServerTest server. seedSongs makes ids known, rejectedClients
 * makes player calls from a client name fail, and requests("player") records each call's client
 * context. The tests check three things: resolveStreamAll moves past a refused client, it gives
 * null for an id that was never seeded, and a TaskContinuation run as a coroutine body yields the
 * same kind of URL.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StreamResolveTest : ServerTest() {
    @Test
    fun fallsBackToTheNextClient() = runBlocking {
        seedSongs("a1")
        val first = (InnerTubeContexts.allContexts[0] as kotlinx.serialization.json.JsonObject)["clientName"]!!.jsonPrimitive.content
        server.rejectedClients.add(first)
        val url = resolveStreamAll("a1")!!
        assertTrue(url.contains("/videoplayback"))
        val clients = server.requests("player").map { it.client!!["clientName"]!!.jsonPrimitive.content }
        // The refused client is asked twice (two failures), then the next one answers.
        assertEquals(listOf(first, first), clients.dropLast(1))
        // The resolved URL is fetched for real through the shared client, and its body must be 64
        // bytes long.
        assertEquals(64, NetworkRequests.httpClient.newCall(okhttp3.Request.Builder().url(url).build()).execute().body.bytes().size)
    }

    @Test
    fun unknownSongGivesNoStream() = runBlocking {
        assertNull(resolveStreamAll("zz"))
    }

    @Test
    fun streamUrlBodyOfTaskContinuation() = runBlocking {
        seedSongs("a1")
        // The cast lets the test call TaskContinuation as a suspend lambda, with coroutineScope
        // supplying its receiver.
        @Suppress("UNCHECKED_CAST")
        val body = TaskContinuation(Song("a1"), null, 14.toByte()) as suspend CoroutineScope.() -> Any?
        val url = coroutineScope { body() } as String
        assertTrue(url.contains("/videoplayback") && url.contains("a1"))
    }
}
