package unnamed

import kotlinx.serialization.Serializable

/** A track record of the lyrics API: plain lyrics, LRC-synced lyrics, or neither for an instrumental. */
@Serializable
data class LyricsResponse(
    val id: Long? = null,
    val trackName: String? = null,
    val artistName: String? = null,
    val albumName: String? = null,
    val duration: Double? = null,
    val instrumental: Boolean = false,
    val plainLyrics: String? = null,
    val syncedLyrics: String? = null,
)
