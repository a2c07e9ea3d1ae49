package unnamed

import androidx.media3.common.Format
import androidx.media3.extractor.text.SubtitleParser

/** media3's SubtitleParser.Factory, with create written as createDecoder, which may give null. */
interface Decoder : SubtitleParser.Factory {
    /** The parser for [format]'s sample MIME type. */
    fun createDecoder(format: Format): SubtitleParser?

    override fun create(format: Format): SubtitleParser = checkNotNull(createDecoder(format))
}
