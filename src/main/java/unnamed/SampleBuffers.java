package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The sample arrays of a SonicStream (input, output, pitch and down-sampled), held as floats for
 * both 16-bit and float PCM, plus the pitch-period match scores. Frame counts live in the stream.
 */
public final class SampleBuffers {

    private final SonicStream stream;

    private final boolean floatSamples;

    public float[] input;

    public float[] output;

    public float[] pitch;

    public final float[] downSample;

    public float minDiff;

    public float maxDiff;

    public float prevMinDiff;

    public SampleBuffers(SonicStream stream, boolean floatSamples) {
        this.stream = stream;
        this.floatSamples = floatSamples;
        int size = stream.maxRequired * stream.channelCount;
        input = new float[size];
        output = new float[size];
        pitch = new float[size];
        downSample = new float[stream.maxRequired];
    }

    /** 4 for float PCM, 2 for 16-bit PCM. */
    public int bytesPerSample() {
        return floatSamples ? 4 : 2;
    }

    /** Clears the match scores; the arrays are kept. */
    public void flush() {
        minDiff = 0;
        maxDiff = 0;
        prevMinDiff = 0;
    }

    public Object outputArray() {
        return output;
    }

    /** Makes room for additionalFrames frames after the stream's input frames. */
    public void ensureInputCapacity(int additionalFrames) {
        input = grow(input, stream.inputFrameCount, additionalFrames);
    }

    public void ensureOutputCapacity(int additionalFrames) {
        output = grow(output, stream.outputFrameCount, additionalFrames);
    }

    public void ensurePitchCapacity(int additionalFrames) {
        pitch = grow(pitch, stream.pitchFrameCount, additionalFrames);
    }

    private float[] grow(float[] samples, int frames, int additionalFrames) {
        int capacityFrames = samples.length / stream.channelCount;
        if (frames + additionalFrames <= capacityFrames) {
            return samples;
        }
        return Arrays.copyOf(samples, (capacityFrames * 3 / 2 + additionalFrames) * stream.channelCount);
    }

    /** Zeroes frames frames of input starting at sample index sampleOffset. */
    public void appendSilence(int sampleOffset, int frames) {
        Arrays.fill(input, sampleOffset, sampleOffset + frames * stream.channelCount, 0f);
    }

    /**
     * Appends the whole frames among the next bytes bytes of buffer (in its byte order) after the
     * stream's input frames, and moves the buffer's position past all bytes bytes.
     */
    public void queueInputBytes(int bytes, ByteBuffer buffer) {
        int count = bytes / (bytesPerSample() * stream.channelCount) * stream.channelCount;
        int offset = stream.inputFrameCount * stream.channelCount;
        int position = buffer.position();
        for (int i = 0; i < count; i++) {
            input[offset + i] = floatSamples ? buffer.getFloat(position + 4 * i) : buffer.getShort(position + 2 * i);
        }
        buffer.position(position + bytes);
    }

    /** Writes the first frames frames of output to buffer at its position, moving the position on. */
    public void readOutputFrames(int frames, ByteBuffer buffer) {
        int count = frames * stream.channelCount;
        for (int i = 0; i < count; i++) {
            float sample = output[i];
            if (floatSamples) {
                buffer.putFloat(sample);
            } else {
                buffer.putShort((short) Math.max(-32768, Math.min(32767, Math.round(sample))));
            }
        }
    }

    /** Averages skip frames (all channels) into each down-sampled value, from frame position on. */
    public void downSampleInput(int position, int skip) {
        int frames = stream.maxRequired / skip;
        int samplesPerValue = stream.channelCount * skip;
        int start = position * stream.channelCount;
        for (int i = 0; i < frames; i++) {
            float sum = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                sum += input[start + i * samplesPerValue + j];
            }
            downSample[i] = sum / samplesPerValue;
        }
    }

    /**
     * The period in [minPeriod, maxPeriod] whose shifted copy of samples (from index start) differs
     * least on average (AMDF); the best and worst average differences are kept.
     */
    public int findPeriodInRange(float[] samples, int start, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        float bestDiff = 1;
        float worstDiff = 0;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            float diff = 0;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[start + i] - samples[start + period + i]);
            }
            if (diff * bestPeriod < bestDiff * period) {
                bestDiff = diff;
                bestPeriod = period;
            }
            if (diff * worstPeriod > worstDiff * period) {
                worstDiff = diff;
                worstPeriod = period;
            }
        }
        minDiff = bestDiff / bestPeriod;
        maxDiff = worstDiff / worstPeriod;
        return bestPeriod;
    }

    /** True when the previous period matched clearly better, as at the abrupt end of a voiced sound. */
    public boolean isPreviousPeriodBetter(int prevPeriod) {
        if (minDiff == 0 || prevPeriod == 0) {
            return false;
        }
        if (maxDiff > minDiff * 3) {
            return false;
        }
        return minDiff * 2 > prevMinDiff * 3;
    }
}
