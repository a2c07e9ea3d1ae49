package unnamed

import androidx.media3.common.Format
import androidx.media3.extractor.text.SubtitleParser

/** media3's SubtitleParser.Factory, with create and getCueReplacementBehavior named createDecoder and getTrackType. */
interface Decoder : SubtitleParser.Factory {
    /** The parser for [format]'s sample MIME type. */
    fun createDecoder(format: Format): SubtitleParser?

    /** The cue replacement behavior (Format.CUE_REPLACEMENT_BEHAVIOR_*) of [format]'s parser. */
    fun getTrackType(format: Format): Int

    override fun create(format: Format): SubtitleParser = checkNotNull(createDecoder(format))

    override fun getCueReplacementBehavior(format: Format): Int = getTrackType(format)
}
