package unnamed

/** Where an imported playlist comes from; the source id is read accordingly. */
enum class PlaylistImportType {
    /** A YouTube Music playlist, by its id (with or without "VL"). */
    YOUTUBE_MUSIC,
}
