package unnamed

import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap

/**
 * An Ogg seeker (media3's OggSeeker is package-private), under other names: getFirstSampleTimeUs =
 * read (the next input position to read, or a negative value when no seek is pending),
 * onPositionChanged = startSeek(target granule), createClock = createSeekMap.
 */
interface Codec {
    fun getFirstSampleTimeUs(format: ExtractorInput): Long

    fun onPositionChanged(asyncOnMessage: Long)

    fun createClock(): SeekMap
}
