/*
 * Builds the playback service's renderers with one change to audio and one to images. Every audio
 * sink this factory builds is handed the same TimeStretchAudioProcessor, held in the public
 * [timeStretch] field so code holding the factory reaches the instance the sink uses. Image tracks
 * are checked against media3's default image decoder factory but decoded by a new CoverArtDecoder
 * bound to the service.
 */
package unnamed

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.image.ImageDecoder
import ca.pritanex.umihi.music.audio.PlaybackService

/**
 * The playback service's renderers: audio goes through [timeStretch] (speed and pitch; it passes
 * audio through unchanged at 1 and 1), and image tracks are decoded by CoverArtDecoder.
 */
@OptIn(UnstableApi::class)
class PlayerRenderersFactory(private val service: PlaybackService) : DefaultRenderersFactory(service) {
    /**
     * Built once per factory; buildAudioSink passes this same instance to the sink rather than a
     * new one.
     */
    val timeStretch = TimeStretchAudioProcessor()

    /**
     * Keeps the float-output and AudioTrack playback-params choices the base class passes in and
     * adds timeStretch as the sink's audio processor.
     */
    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean
    ): AudioSink = DefaultAudioSink.Builder(context)
        .setEnableFloatOutput(enableFloatOutput)
        .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
        .setAudioProcessors(arrayOf(timeStretch))
        .build()

    /**
     * Which image formats are accepted stays media3's default decision; only the decoding is
     * replaced, each createImageDecoder call making a fresh CoverArtDecoder.
     */
    override fun getImageDecoderFactory(context: Context): ImageDecoder.Factory = object : ImageDecoder.Factory {
        override fun supportsFormat(format: Format): Int = ImageDecoder.Factory.DEFAULT.supportsFormat(format)

        override fun createImageDecoder(): ImageDecoder = CoverArtDecoder(service)
    }
}
