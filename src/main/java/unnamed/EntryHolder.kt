package unnamed

/** What a pushed screen ([NavState]) shows. */
sealed class EntryHolder {
    /** The settings screen. */
    data object Settings : EntryHolder()

    /** The storage and cache settings. */
    data object StorageSettings : EntryHolder()

    /** The player: the queue and the playback controls. */
    data object Player : EntryHolder()

    /** The music service's sign-in page ([SignInScreen]). */
    data object SignIn : EntryHolder()

    /** One playlist with its songs; the downloaded songs are the playlist [DOWNLOADED_ID]. */
    data class Playlist(@JvmField val info: PlaylistInfo) : EntryHolder()

    companion object {
        /** The id under which the songs loader gives the downloaded songs. */
        const val DOWNLOADED_ID = "_downloaded_"
    }
}
