package unnamed

import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap

/**
 * An Ogg seeker (media3's OggSeeker is package-private): [read] gives the next input position to
 * read, or a negative value when no seek is pending; [startSeek] starts a seek to a target granule;
 * [createSeekMap] gives the stream's seek map.
 */
interface OggSeeker {
    fun read(input: ExtractorInput): Long

    fun startSeek(targetGranule: Long)

    fun createSeekMap(): SeekMap
}
