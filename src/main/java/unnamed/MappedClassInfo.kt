package unnamed

/** The playing audio format: codec display name, then bitrate (bit/s), sample rate (Hz), channels; null where unknown. */
data class MappedClassInfo(
    val name: String?,
    val bitrate: Int?,
    val sampleRate: Int?,
    val channelCount: Int?
)
