/*
 * Adapts an already configured and started MediaCodec to media3's MediaCodecAdapter by forwarding
 * each call straight to the codec, with no callback thread or buffering of its own. Dequeue calls
 * use a zero timeout, so they return at once when nothing is ready. On SDK 35 and up, a given
 * loudness controller gets the codec at construction and loses it at release.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.Surface
import androidx.media3.decoder.CryptoInfo
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import java.nio.ByteBuffer

/**
 * A MediaCodecAdapter that calls a configured and started [codec] directly, polling with no
 * timeout (media3's SynchronousMediaCodecAdapter has a private constructor).
 */
class CodecAdapterImpl(
    private val codec: MediaCodec,
    private val loudnessCodecController: LoudnessCodecController?,
) : MediaCodecAdapter {

    /**
     * Runs once per adapter. Below SDK 35 the controller is never touched, the same guard release
     * uses when removing the codec.
     */
    init {
        if (Build.VERSION.SDK_INT >= 35) {
            loudnessCodecController?.addMediaCodec(codec)
        }
    }

    /**
     * Always false, so the player is never told this adapter must be reconfigured before use.
     */
    override fun needsReconfiguration(): Boolean = false

    /**
     * A timeout of 0 returns a free index, or MediaCodec.INFO_TRY_AGAIN_LATER at once when no
     * input buffer is free.
     */
    override fun dequeueInputBufferIndex(): Int = codec.dequeueInputBuffer(0)

    /**
     * Loops past INFO_OUTPUT_BUFFERS_CHANGED because output buffers are fetched by index through
     * getOutputBuffer. Callers therefore see only a buffer index, INFO_TRY_AGAIN_LATER or
     * INFO_OUTPUT_FORMAT_CHANGED.
     */
    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        var index: Int
        do {
            index = codec.dequeueOutputBuffer(bufferInfo, 0)
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return index
    }

    override fun getOutputFormat(): MediaFormat = codec.outputFormat

    override fun getInputBuffer(index: Int): ByteBuffer? = codec.getInputBuffer(index)

    override fun getOutputBuffer(index: Int): ByteBuffer? = codec.getOutputBuffer(index)

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags)
    }

    override fun queueSecureInputBuffer(index: Int, offset: Int, info: CryptoInfo, presentationTimeUs: Long, flags: Int) {
        // media3's CryptoInfo wraps a framework MediaCodec.CryptoInfo, which is the type the
        // codec's call takes.
        codec.queueSecureInputBuffer(index, offset, info.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        codec.releaseOutputBuffer(index, render)
    }

    override fun releaseOutputBuffer(index: Int, renderTimeStampNs: Long) {
        codec.releaseOutputBuffer(index, renderTimeStampNs)
    }

    override fun flush() {
        codec.flush()
    }

    override fun release() {
        // The finally block removes the codec from the loudness controller and releases it even
        // when stop throws.
        try {
            // API 30 to 32 need the codec stopped before release.
            if (Build.VERSION.SDK_INT in 30..32) {
                codec.stop()
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35) {
                loudnessCodecController?.removeMediaCodec(codec)
            }
            codec.release()
        }
    }

    override fun setOnFrameRenderedListener(listener: MediaCodecAdapter.OnFrameRenderedListener, handler: Handler) {
        // Wraps the listener so it receives this adapter, not the raw codec, as the source of each
        // rendered-frame event.
        codec.setOnFrameRenderedListener(
            { _, presentationTimeUs, nanoTime -> listener.onFrameRendered(this, presentationTimeUs, nanoTime) },
            handler
        )
    }

    override fun setOutputSurface(surface: Surface) {
        codec.setOutputSurface(surface)
    }

    override fun detachOutputSurface() {
        codec.detachOutputSurface()
    }

    override fun setParameters(params: Bundle) {
        codec.setParameters(params)
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        codec.setVideoScalingMode(scalingMode)
    }

    override fun getMetrics(): PersistableBundle = codec.metrics

    override fun subscribeToVendorParameters(names: List<String>) {
        codec.subscribeToVendorParameters(names)
    }

    override fun unsubscribeFromVendorParameters(names: List<String>) {
        codec.unsubscribeFromVendorParameters(names)
    }
}
