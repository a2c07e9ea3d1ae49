package unnamed

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import java.io.IOException

/** media3's MediaCodecAdapter.Factory, with createAdapter under the name createDecoder. */
interface MediaCodecAdapterFactory : MediaCodecAdapter.Factory {
    @Throws(IOException::class)
    fun createDecoder(codecProperties: MediaCodecAdapter.Configuration): MediaCodecAdapter

    @Throws(IOException::class)
    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter =
        createDecoder(configuration)
}
