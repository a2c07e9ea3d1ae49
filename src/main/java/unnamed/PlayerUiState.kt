package unnamed

/**
 * The player screen's state. Java reads the fields by letter; the names below tell what the player
 * screen uses them for.
 */
data class PlayerUiState(
    /** The queue. */
    @JvmField val a: List<Song>,
    /** The selected (current) index, -1 for none. */
    @JvmField val b: Int,
    @JvmField val c: Boolean,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean,
    @JvmField val h: Boolean,
    @JvmField val i: Boolean,
    @JvmField val j: Any?,
    @JvmField val k: Boolean,
    @JvmField val l: Float,
    @JvmField val m: Boolean,
    @JvmField val n: Boolean,
    /** While set, playNext does nothing. */
    @JvmField val o: Boolean,
    @JvmField val p: Boolean,
    @JvmField val q: Int,
    /** While set, every selection change launches vh3 for the current song. */
    @JvmField val r: Boolean,
    @JvmField val s: us2,
) {
    val songs: List<Song> get() = a
    val selectedIndex: Int get() = b
    val isPlaying: Boolean get() = c
    val isBuffering: Boolean get() = d
    val isSeeking: Boolean get() = e
    val isLoggedIn: Boolean get() = m
    val isCurrentLiked: Boolean get() = n
    val isLoading: Boolean get() = p

    companion object {
        /**
         * copy with a mask: each set bit i keeps field i of [state] and ignores the argument given
         * for it (0x1 is the queue, 0x40000 the last field).
         */
        @JvmStatic
        fun a(
            state: PlayerUiState, a: List<Song>?, b: Int, c: Boolean, d: Boolean, e: Boolean, f: Boolean,
            g: Boolean, h: Boolean, i: Boolean, j: Any?, k: Boolean, l: Float, m: Boolean, n: Boolean,
            o: Boolean, p: Boolean, q: Int, r: Boolean, s: us2?, mask: Int,
        ): PlayerUiState = PlayerUiState(
            if (mask and 0x1 != 0) state.a else a!!,
            if (mask and 0x2 != 0) state.b else b,
            if (mask and 0x4 != 0) state.c else c,
            if (mask and 0x8 != 0) state.d else d,
            if (mask and 0x10 != 0) state.e else e,
            if (mask and 0x20 != 0) state.f else f,
            if (mask and 0x40 != 0) state.g else g,
            if (mask and 0x80 != 0) state.h else h,
            if (mask and 0x100 != 0) state.i else i,
            if (mask and 0x200 != 0) state.j else j,
            if (mask and 0x400 != 0) state.k else k,
            if (mask and 0x800 != 0) state.l else l,
            if (mask and 0x1000 != 0) state.m else m,
            if (mask and 0x2000 != 0) state.n else n,
            if (mask and 0x4000 != 0) state.o else o,
            if (mask and 0x8000 != 0) state.p else p,
            if (mask and 0x10000 != 0) state.q else q,
            if (mask and 0x20000 != 0) state.r else r,
            if (mask and 0x40000 != 0) state.s else s!!,
        )

        /** The same masked copy under the name StateUpdateContinuation uses. */
        @JvmStatic
        fun copyWith(
            state: PlayerUiState, a: List<Song>?, b: Int, c: Boolean, d: Boolean, e: Boolean, f: Boolean,
            g: Boolean, h: Boolean, i: Boolean, j: Any?, k: Boolean, l: Float, m: Boolean, n: Boolean,
            o: Boolean, p: Boolean, q: Int, r: Boolean, s: us2?, mask: Int,
        ): PlayerUiState = this.a(state, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, mask)
    }
}
