package unnamed

import androidx.media3.common.Format
import androidx.media3.extractor.text.SubtitleParser

/** media3's SubtitleParser.Factory, with create and getCueReplacementBehavior under these names. */
interface SubtitleParserFactory : SubtitleParser.Factory {
    fun createParser(format: Format): SubtitleParser

    fun getFormatSupport(format: Format): Int

    override fun create(format: Format): SubtitleParser = createParser(format)

    override fun getCueReplacementBehavior(format: Format): Int = getFormatSupport(format)
}
