package unnamed

/** The onProgress of a playlist load that nobody watches (the browse tree's): it does nothing. */
class ListingOptions(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Int) -> Unit {
    override fun invoke(songCount: Int) {
    }
}
