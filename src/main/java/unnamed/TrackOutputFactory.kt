package unnamed

import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput

/** A media3 ExtractorOutput, with its three calls under their own names. */
interface TrackOutputFactory : ExtractorOutput {
    fun createBuffer(i: Int, i1: Int): TrackOutput

    fun finishTracks()

    fun onAttach(xl: SeekMap)

    override fun track(id: Int, type: Int): TrackOutput = createBuffer(id, type)

    override fun endTracks() = finishTracks()

    override fun seekMap(seekMap: SeekMap) = onAttach(seekMap)
}
