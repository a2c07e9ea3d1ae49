/*
 * Checks what NetworkRequests sends to the fake server. It covers signed-in browse headers and
 * SAPISID hashes, a player request using a chosen client and visitor id, liking and unliking,
 * request bodies for search, and failure on a refused status. signedIn and seedSongs come from
 * ServerTest.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.security.MessageDigest

class NetworkRequestsTest : ServerTest() {
    @Test
    fun signedInRequestCarriesCookieHashAndContext() = runBlocking {
        seedSongs("a1")
        server.addPlaylist("PLmine", "Mine", listOf("a1"))
        // signedIn supplies the cookie and the identifier that the assertions below find in the
        // headers and the context.
        NetworkRequests.sendRequest("https://music.youtube.com/youtubei/v1/browse?prettyPrint=false", "browseId", "VLPLmine", signedIn)

        val request = server.requests("browse").single()
        assertEquals("SAPISID=sapi123; HSID=h1", request.header("Cookie"))
        val auth = request.header("Authorization")!!
        // The header starts with "SAPISIDHASH <seconds>_<digest>". Cutting at the first space and
        // splitting on '_' gives the seconds and the hex digest.
        val (seconds, digest) = auth.removePrefix("SAPISIDHASH ").substringBefore(' ').split('_')
        val expected = MessageDigest.getInstance("SHA-1").digest("$seconds sapi123 https://music.youtube.com".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, digest)
        // The header ends with a second hash of the same seconds and digest, under the 3PHASH
        // label.
        assertTrue(auth.endsWith("SAPISID3PHASH ${seconds}_$digest"))
        assertEquals("https://music.youtube.com", request.header("Origin"))
        assertEquals("42||", request.json!!["context"]!!.jsonObject["user"]!!.jsonObject["onBehalfOfUser"]!!.jsonPrimitive.content)
        assertEquals("WEB_REMIX", request.client!!["clientName"]!!.jsonPrimitive.content)
        assertEquals("VLPLmine", request.json!!["browseId"]!!.jsonPrimitive.content)
    }

    @Test
    fun playerRequestUsesTheGivenClientAndVisitor() = runBlocking {
        seedSongs("a1")
        // allContexts is typed loosely, so each entry is cast to a JsonObject and the one whose
        // clientName is ANDROID is picked.
        val android = (InnerTubeContexts.allContexts as List<*>).map { it as kotlinx.serialization.json.JsonObject }
            .first { it["clientName"]!!.jsonPrimitive.content == "ANDROID" }
        val reply = Json.parseToJsonElement(NetworkRequests.fetchPlayer("a1", android, "VIS1")).jsonObject
        assertEquals("OK", reply["playabilityStatus"]!!.jsonObject["status"]!!.jsonPrimitive.content)
        val request = server.requests("player").single()
        assertEquals("VIS1", request.header("X-Goog-Visitor-Id"))
        assertEquals("VIS1", request.json!!["context"]!!.jsonObject["visitorData"]!!.jsonPrimitive.content)
        assertEquals(android["clientVersion"]!!.jsonPrimitive.content, request.header("X-YouTube-Client-Version"))
        // No account is passed, so no Cookie header is sent.
        assertNull(request.header("Cookie"))
    }

    @Test
    fun likeAndUnlike() = runBlocking {
        seedSongs("a1")
        NetworkRequests.setLike("a1", true, signedIn)
        assertEquals(listOf("a1"), server.likedSongIds())
        NetworkRequests.setLike("a1", false, signedIn)
        assertTrue(server.likedSongIds().isEmpty())
    }

    @Test
    fun searchBodyGetsTheFixedParams() {
        // Only a body keyed by "query" gets the extra params field; a browseId body does not.
        val body = NetworkRequests.buildBody("query", "abc", null, null, null)
        assertEquals("abc", body["query"]!!.jsonPrimitive.content)
        assertTrue(body.containsKey("params"))
        assertTrue(!NetworkRequests.buildBody("browseId", "x", null, null, null).containsKey("params"))
    }

    @Test
    fun failedStatusThrows() {
        assertThrows(IOException::class.java) {
            // Signed out: the account call is refused.
            runBlocking { NetworkRequests.setLike("a1", true, null) }
        }
    }
}
