/*
 * Lookups must match the key exactly, so a MIME type that is not listed, or that differs only in
 * case, gets null.
 */
package unnamed

/** Display names of audio sample MIME types. */
object NameMappings {
    @JvmField
    val MAPPINGS: Map<String, String> = mapOf(
        "audio/mp4a-latm" to "AAC",
        "audio/opus" to "Opus",
        "audio/vorbis" to "Vorbis",
        "audio/mpeg" to "MP3",
        "audio/flac" to "FLAC",
        "audio/alac" to "ALAC",
        "audio/raw" to "PCM",
        "audio/ac3" to "AC-3",
        "audio/eac3" to "E-AC-3"
    )
}
