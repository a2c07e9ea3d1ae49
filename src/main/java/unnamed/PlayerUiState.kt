package unnamed

/**
 * The player screen's state. The fields whose use the player screen shows are named; Java reads the
 * others by letter.
 */
data class PlayerUiState(
    /** The queue. */
    @JvmField val songs: List<Song>,
    /** The selected (current) index, -1 for none. */
    @JvmField val selectedIndex: Int,
    @JvmField val isPlaying: Boolean,
    @JvmField val isBuffering: Boolean,
    @JvmField val isSeeking: Boolean,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean,
    @JvmField val h: Boolean,
    @JvmField val i: Boolean,
    @JvmField val j: Any?,
    @JvmField val k: Boolean,
    @JvmField val l: Float,
    @JvmField val isLoggedIn: Boolean,
    @JvmField val isCurrentLiked: Boolean,
    /** While set, playNext does nothing. */
    @JvmField val o: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val q: Int,
    /** While set, every selection change launches vh3 for the current song. */
    @JvmField val r: Boolean,
    @JvmField val s: us2,
) {
    companion object {
        /**
         * copy with a mask: each set bit i keeps field i of [state] and ignores the argument given
         * for it (0x1 is the queue, 0x40000 the last field).
         */
        @JvmStatic
        fun copyWith(
            state: PlayerUiState, songs: List<Song>?, selectedIndex: Int, isPlaying: Boolean, isBuffering: Boolean,
            isSeeking: Boolean, f: Boolean, g: Boolean, h: Boolean, i: Boolean, j: Any?, k: Boolean, l: Float,
            isLoggedIn: Boolean, isCurrentLiked: Boolean, o: Boolean, isLoading: Boolean, q: Int, r: Boolean, s: us2?,
            mask: Int,
        ): PlayerUiState = PlayerUiState(
            if (mask and 0x1 != 0) state.songs else songs!!,
            if (mask and 0x2 != 0) state.selectedIndex else selectedIndex,
            if (mask and 0x4 != 0) state.isPlaying else isPlaying,
            if (mask and 0x8 != 0) state.isBuffering else isBuffering,
            if (mask and 0x10 != 0) state.isSeeking else isSeeking,
            if (mask and 0x20 != 0) state.f else f,
            if (mask and 0x40 != 0) state.g else g,
            if (mask and 0x80 != 0) state.h else h,
            if (mask and 0x100 != 0) state.i else i,
            if (mask and 0x200 != 0) state.j else j,
            if (mask and 0x400 != 0) state.k else k,
            if (mask and 0x800 != 0) state.l else l,
            if (mask and 0x1000 != 0) state.isLoggedIn else isLoggedIn,
            if (mask and 0x2000 != 0) state.isCurrentLiked else isCurrentLiked,
            if (mask and 0x4000 != 0) state.o else o,
            if (mask and 0x8000 != 0) state.isLoading else isLoading,
            if (mask and 0x10000 != 0) state.q else q,
            if (mask and 0x20000 != 0) state.r else r,
            if (mask and 0x40000 != 0) state.s else s!!,
        )
    }
}
