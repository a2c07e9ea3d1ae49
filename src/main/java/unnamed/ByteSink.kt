package unnamed

/** Immutable bytes (okio's ByteString, whose constructor and text cache are internal); [utf8] caches the text. */
class ByteSink(val data: ByteArray) {
    @JvmField
    var utf8: String? = null
}
