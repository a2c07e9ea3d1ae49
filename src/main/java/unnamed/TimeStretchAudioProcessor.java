/*
 * Changes the speed, pitch and sample rate of 16-bit or float PCM audio as a media3
 * AudioProcessor, handing the sample work to a SonicStream. configure checks and records the
 * requested formats and marks a rebuild pending; flush makes them active, either building a new
 * SonicStream or zeroing the existing one. queueInput appends whole frames and lets the stream
 * process them, getOutput drains finished frames into a reused direct buffer, and queueEndOfStream
 * pads with silence and trims the result. Byte counters kept across these calls let the duration
 * estimate use the measured ratio.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TimeStretchAudioProcessor implements AudioProcessor {

    /**
     * Formats in use by the current SonicStream; copied from inputFormat and outputFormat only in
     * flush.
     */
    public AudioFormat activeInputFormat;

    public AudioFormat activeOutputFormat;

    /**
     * Output storage reused across getOutput calls and replaced only when too small.
     */
    public ByteBuffer buffer;

    /**
     * Total bytes accepted by queueInput since the last flush or reset; used with outputBytes for
     * the duration estimate.
     */
    public long inputBytes;

    public AudioFormat inputFormat;

    public boolean inputEnded;

    public AudioFormat outputFormat;

    public long outputBytes;

    public ByteBuffer outputBuffer;

    public float speed;

    public float pitch;

    /**
     * Set by configure so that the next active flush builds a new SonicStream instead of clearing
     * the old one.
     */
    public boolean pendingReconfigure;

    public SonicStream sonic;

    public TimeStretchAudioProcessor() {
        reset();
    }

    @Override
    public final long getDurationAfterProcessorApplied(long durationUs) {
        // Until 1024 output bytes exist the estimate uses speed alone, e.g. 1,000,000 us at speed
        // 2 gives 500,000 us; after that it scales by bytes produced over bytes consumed.
        if (outputBytes >= 1024) {
            long totalInputBytes = inputBytes;
            SonicStream stream = sonic;
            stream.getClass();
            // Input still queued inside the stream has not produced output yet, so it is left out
            // of the consumed count.
            int pendingInputBytes = stream.samples.bytesPerSample() * (stream.inputFrameCount * stream.channelCount);
            long processedInputBytes = totalInputBytes - pendingInputBytes;
            int outputSampleRate = activeOutputFormat.sampleRate;
            int inputSampleRate = activeInputFormat.sampleRate;
            long producedBytes = outputBytes;
            // Example with equal rates: 4096 bytes consumed and 2048 produced turn 1,000,000 us
            // into 500,000 us; with different rates each side is also weighted by the other
            // format's sample rate.
            return outputSampleRate == inputSampleRate ? Util.scaleLargeValue(durationUs, producedBytes, processedInputBytes, RoundingMode.DOWN) : Util.scaleLargeValue(durationUs, producedBytes * inputSampleRate, processedInputBytes * outputSampleRate, RoundingMode.DOWN);
        }
        return (long) ((double) durationUs / speed);
    }

    @Override
    public final void flush(StreamMetadata streamMetadata) {
        // When inactive, only the buffers, counters and end flag are reset and the stream is left
        // as it is.
        if (isActive()) {
            activeInputFormat = inputFormat;
            AudioFormat format = outputFormat;
            activeOutputFormat = format;
            if (pendingReconfigure) {
                this.sonic = new SonicStream(inputFormat.sampleRate, inputFormat.channelCount, speed, pitch, format.sampleRate, inputFormat.encoding == C.ENCODING_PCM_FLOAT);
            } else {
                SonicStream stream = this.sonic;
                if (stream != null) {
                    // Clearing the counters in place keeps the stream's allocated arrays while
                    // discarding all queued and pending audio.
                    stream.inputFrameCount = 0;
                    stream.outputFrameCount = 0;
                    stream.pitchFrameCount = 0;
                    stream.oldRatePosition = 0;
                    stream.newRatePosition = 0;
                    stream.remainingInputToCopyFrameCount = 0;
                    stream.prevPeriod = 0;
                    stream.accumulatedSpeedAdjustmentError = 0.0;
                    stream.samples.flush();
                }
            }
        }
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputBytes = 0L;
        outputBytes = 0L;
        inputEnded = false;
    }

    @Override
    public final AudioFormat configure(AudioFormat format) throws UnhandledAudioFormatException {
        int encoding = format.encoding;
        // Only 16-bit PCM and float PCM are accepted; anything else throws
        // UnhandledAudioFormatException.
        if (encoding != C.ENCODING_PCM_16BIT && encoding != C.ENCODING_PCM_FLOAT) {
            throw new UnhandledAudioFormatException(format);
        }
        int sampleRate = format.sampleRate;
        this.inputFormat = format;
        // The output keeps the input sample rate, channel count and encoding.
        AudioFormat configured = new AudioFormat(sampleRate, format.channelCount, encoding);
        this.outputFormat = configured;
        this.pendingReconfigure = true;
        return configured;
    }

    @Override
    public final ByteBuffer getOutput() {
        SonicStream stream = this.sonic;
        if (stream != null) {
            SampleBuffers samples = stream.samples;
            int channelCount = stream.channelCount;
            Assertions.checkState(stream.outputFrameCount >= 0);
            int outputSize = samples.bytesPerSample() * (stream.outputFrameCount * channelCount);
            if (outputSize > 0) {
                // The buffer only grows; a new direct buffer in native byte order is allocated
                // when the pending output does not fit.
                if (this.buffer.capacity() < outputSize) {
                    this.buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
                } else {
                    this.buffer.clear();
                }
                ByteBuffer byteBuffer = this.buffer;
                Assertions.checkState(stream.outputFrameCount >= 0);
                // Frames are limited by free space, e.g. 8192 bytes free with 16-bit stereo (4
                // bytes per frame) allow up to 2048 frames.
                int frames = Math.min(byteBuffer.remaining() / (samples.bytesPerSample() * channelCount), stream.outputFrameCount);
                samples.readOutputFrames(frames, byteBuffer);
                stream.outputFrameCount -= frames;
                // Move the frames that did not fit to the start of the output array.
                System.arraycopy(samples.outputArray(), frames * channelCount, samples.outputArray(), 0, stream.outputFrameCount * channelCount);
                this.buffer.flip();
                this.outputBytes += outputSize;
                this.outputBuffer = this.buffer;
            }
        }
        ByteBuffer output = this.outputBuffer;
        // Each output is handed out once; the next call returns EMPTY_BUFFER unless new frames
        // were produced.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return output;
    }

    @Override
    public final boolean isActive() {
        // Active only once configured (sample rate not -1) and when speed or pitch differs from 1
        // by at least 0.0001 or the sample rates differ.
        return this.outputFormat.sampleRate != -1 && (!(Math.abs(this.speed - 1.0f) < 1.0E-4f) || !(Math.abs(this.pitch - 1.0f) < 1.0E-4f) || this.outputFormat.sampleRate != this.inputFormat.sampleRate);
    }

    @Override
    public final boolean isEnded() {
        if (this.inputEnded) {
            SonicStream stream = this.sonic;
            if (stream != null) {
                Assertions.checkState(stream.outputFrameCount >= 0);
                int pendingSamples = stream.outputFrameCount * stream.channelCount;
                // Ended only after queueEndOfStream and once getOutput has drained every pending
                // output frame.
                if (stream.samples.bytesPerSample() * pendingSamples != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void queueEndOfStream() {
        SonicStream stream = this.sonic;
        if (stream != null) {
            int inputFrames = stream.inputFrameCount;
            float streamSpeed = stream.speed;
            float streamPitch = stream.pitch;
            double scale = stream.rate * streamPitch;
            int remainingToCopy = stream.remainingInputToCopyFrameCount;
            // Predicted output length for the remaining input, rounded to nearest. Example: 1000
            // input frames, none left to copy, speed 2, pitch 1, rate 1 and no carried error give
            // 1000 / 2 + 0.5, so 500 frames.
            int expectedOutputFrames = stream.outputFrameCount + ((int) ((((double) (inputFrames - remainingToCopy) / (streamSpeed / streamPitch)) + remainingToCopy + stream.accumulatedSpeedAdjustmentError + stream.pitchFrameCount) / scale + 0.5));
            stream.accumulatedSpeedAdjustmentError = 0.0d;
            SampleBuffers samples = stream.samples;
            // Two times maxRequired frames of silence are appended so the stream has enough
            // lookahead to process the real tail.
            int silenceFrames = stream.maxRequired << 1;
            // Pad the input with silence so that all remaining frames get processed.
            samples.ensureInputCapacity(inputFrames + silenceFrames);
            samples.appendSilence(stream.channelCount * inputFrames, silenceFrames);
            stream.inputFrameCount += silenceFrames;
            stream.processStreamInput();
            // Output beyond the prediction comes from the silence padding and is cut off, never
            // below zero.
            if (stream.outputFrameCount > expectedOutputFrames) {
                stream.outputFrameCount = Math.max(expectedOutputFrames, 0);
            }
            // Zeroing these leaves no queued input, so later processing cannot repeat the tail.
            stream.inputFrameCount = 0;
            stream.remainingInputToCopyFrameCount = 0;
            stream.pitchFrameCount = 0;
        }
        this.inputEnded = true;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            SonicStream stream = this.sonic;
            // The stream must already exist, which requires an active flush after configure;
            // otherwise this throws NullPointerException.
            stream.getClass();
            int remaining = byteBuffer.remaining();
            this.inputBytes += remaining;
            int channelCount = stream.channelCount;
            SampleBuffers samples = stream.samples;
            // Only whole frames count: 4096 bytes of 16-bit stereo give 4096 / (2 * 2) = 1024
            // frames.
            int frames = remaining / (samples.bytesPerSample() * channelCount);
            samples.ensureInputCapacity(frames);
            samples.queueInputBytes(remaining, byteBuffer);
            stream.inputFrameCount += frames;
            stream.processStreamInput();
        }
    }

    @Override
    public final void reset() {
        // Speed and pitch return to 1 and all formats to NOT_SET, which makes isActive false until
        // configure runs again.
        this.speed = 1.0f;
        this.pitch = 1.0f;
        this.inputFormat = AudioFormat.NOT_SET;
        this.outputFormat = AudioFormat.NOT_SET;
        this.activeInputFormat = AudioFormat.NOT_SET;
        this.activeOutputFormat = AudioFormat.NOT_SET;
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.outputBuffer = byteBuffer;
        this.buffer = byteBuffer;
        this.pendingReconfigure = false;
        this.sonic = null;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }
}
