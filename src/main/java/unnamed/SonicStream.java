package unnamed;

import androidx.media3.common.util.Assertions;

/**
 * Time-stretch, pitch-shift and resampling stream (the Sonic algorithm, as media3's package-private
 * Sonic): speed changes skip or repeat whole pitch periods with an overlap-add, and rate changes
 * (output rate and pitch) interpolate linearly. Frames go in through samples, are processed by
 * processStreamInput, and are read from the start of samples' output array.
 */
public final class SonicStream {

    private static final int MINIMUM_PITCH = 65;

    private static final int MAXIMUM_PITCH = 400;

    private static final int AMDF_FREQUENCY = 4000;

    public final int inputSampleRate;

    public final int channelCount;

    public final float speed;

    public final float pitch;

    /** Input rate over output rate. */
    public final float rate;

    public final int minPeriod;

    public final int maxPeriod;

    /** Frames needed before a pitch period can be searched: two of the longest periods. */
    public final int maxRequired;

    public final SampleBuffers samples;

    public int inputFrameCount;

    public int outputFrameCount;

    public int pitchFrameCount;

    public int oldRatePosition;

    public int newRatePosition;

    /** Input frames still to be copied straight to the output after the last skipped or inserted period. */
    public int remainingInputToCopyFrameCount;

    public int prevPeriod;

    public double accumulatedSpeedAdjustmentError;

    public SonicStream(int inputSampleRate, int channelCount, float speed, float pitch, int outputSampleRate, boolean floatSamples) {
        this.inputSampleRate = inputSampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        this.rate = (float) inputSampleRate / outputSampleRate;
        this.minPeriod = inputSampleRate / MAXIMUM_PITCH;
        this.maxPeriod = inputSampleRate / MINIMUM_PITCH;
        this.maxRequired = 2 * maxPeriod;
        this.samples = new SampleBuffers(this, floatSamples);
    }

    /** Processes as much of the queued input as possible into output frames. */
    public void processStreamInput() {
        int originalOutputFrameCount = outputFrameCount;
        double s = speed / pitch;
        float r = rate * pitch;
        if (s > 1.00001 || s < 0.99999) {
            changeSpeed(s);
        } else {
            copyToOutput(0, inputFrameCount);
            inputFrameCount = 0;
        }
        if (r != 1.0f) {
            adjustRate(r, originalOutputFrameCount);
        }
    }

    private void changeSpeed(double s) {
        if (inputFrameCount < maxRequired) {
            return;
        }
        int frameCount = inputFrameCount;
        int position = 0;
        do {
            if (remainingInputToCopyFrameCount > 0) {
                int frames = Math.min(maxRequired, remainingInputToCopyFrameCount);
                copyToOutput(position, frames);
                remainingInputToCopyFrameCount -= frames;
                position += frames;
            } else {
                int period = findPitchPeriod(position);
                if (s > 1.0) {
                    position += period + skipPitchPeriod(position, s, period);
                } else {
                    position += insertPitchPeriod(position, s, period);
                }
            }
        } while (position + maxRequired <= frameCount);
        int remaining = inputFrameCount - position;
        System.arraycopy(samples.input, position * channelCount, samples.input, 0, remaining * channelCount);
        inputFrameCount = remaining;
    }

    private void copyToOutput(int position, int frames) {
        samples.ensureOutputCapacity(frames);
        System.arraycopy(samples.input, position * channelCount, samples.output, outputFrameCount * channelCount, frames * channelCount);
        outputFrameCount += frames;
    }

    /**
     * Searches on a down-sampled (about 4 kHz, channels mixed) copy first, then refines around the
     * result at full rate.
     */
    private int findPitchPeriod(int position) {
        int skip = inputSampleRate > AMDF_FREQUENCY ? inputSampleRate / AMDF_FREQUENCY : 1;
        int period;
        if (channelCount == 1 && skip == 1) {
            period = samples.findPeriodInRange(samples.input, position, minPeriod, maxPeriod);
        } else {
            samples.downSampleInput(position, skip);
            period = samples.findPeriodInRange(samples.downSample, 0, minPeriod / skip, maxPeriod / skip);
            if (skip != 1) {
                period *= skip;
                int min = Math.max(period - skip * 4, minPeriod);
                int max = Math.min(period + skip * 4, maxPeriod);
                if (channelCount == 1) {
                    period = samples.findPeriodInRange(samples.input, position, min, max);
                } else {
                    samples.downSampleInput(position, 1);
                    period = samples.findPeriodInRange(samples.downSample, 0, min, max);
                }
            }
        }
        int result = samples.isPreviousPeriodBetter(prevPeriod) ? prevPeriod : period;
        samples.prevMinDiff = samples.minDiff;
        prevPeriod = period;
        return result;
    }

    /** Speeds up: writes one period that fades from this period into the next, dropping one. */
    private int skipPitchPeriod(int position, double s, int period) {
        int newFrames;
        if (s >= 2.0) {
            double expected = period / (s - 1.0) + accumulatedSpeedAdjustmentError;
            newFrames = (int) Math.round(expected);
            accumulatedSpeedAdjustmentError = expected - newFrames;
        } else {
            newFrames = period;
            double expectedCopy = period * (2.0 - s) / (s - 1.0) + accumulatedSpeedAdjustmentError;
            remainingInputToCopyFrameCount = (int) Math.round(expectedCopy);
            accumulatedSpeedAdjustmentError = expectedCopy - remainingInputToCopyFrameCount;
        }
        samples.ensureOutputCapacity(newFrames);
        overlapAdd(newFrames, outputFrameCount, position, position + period);
        outputFrameCount += newFrames;
        return newFrames;
    }

    /** Slows down: writes the period, then a fade from the next period back into this one. */
    private int insertPitchPeriod(int position, double s, int period) {
        int newFrames;
        if (s < 0.5) {
            double expected = period * s / (1.0 - s) + accumulatedSpeedAdjustmentError;
            newFrames = (int) Math.round(expected);
            accumulatedSpeedAdjustmentError = expected - newFrames;
        } else {
            newFrames = period;
            double expectedCopy = period * (2.0 * s - 1.0) / (1.0 - s) + accumulatedSpeedAdjustmentError;
            remainingInputToCopyFrameCount = (int) Math.round(expectedCopy);
            accumulatedSpeedAdjustmentError = expectedCopy - remainingInputToCopyFrameCount;
        }
        samples.ensureOutputCapacity(period + newFrames);
        System.arraycopy(samples.input, position * channelCount, samples.output, outputFrameCount * channelCount, period * channelCount);
        overlapAdd(newFrames, outputFrameCount + period, position + period, position);
        outputFrameCount += period + newFrames;
        return newFrames;
    }

    /** Writes frames frames to the output: input from rampDown fading out while input from rampUp fades in. */
    private void overlapAdd(int frames, int outPosition, int rampDown, int rampUp) {
        float[] in = samples.input;
        float[] out = samples.output;
        for (int c = 0; c < channelCount; c++) {
            int o = outPosition * channelCount + c;
            int d = rampDown * channelCount + c;
            int u = rampUp * channelCount + c;
            for (int t = 0; t < frames; t++) {
                out[o] = (in[d] * (frames - t) + in[u] * t) / frames;
                o += channelCount;
                d += channelCount;
                u += channelCount;
            }
        }
    }

    /** Resamples the frames output since originalOutputFrameCount by r, through the pitch buffer. */
    private void adjustRate(float r, int originalOutputFrameCount) {
        if (outputFrameCount == originalOutputFrameCount) {
            return;
        }
        long newRate = (long) (inputSampleRate / r);
        long oldRate = inputSampleRate;
        while (newRate != 0 && oldRate != 0 && newRate % 2 == 0 && oldRate % 2 == 0) {
            newRate /= 2;
            oldRate /= 2;
        }
        int frames = outputFrameCount - originalOutputFrameCount;
        samples.ensurePitchCapacity(frames);
        System.arraycopy(samples.output, originalOutputFrameCount * channelCount, samples.pitch, pitchFrameCount * channelCount, frames * channelCount);
        outputFrameCount = originalOutputFrameCount;
        pitchFrameCount += frames;
        // The last pitch frame stays: it is the right-hand side of the next interpolation.
        for (int position = 0; position < pitchFrameCount - 1; position++) {
            while ((oldRatePosition + 1) * newRate > newRatePosition * oldRate) {
                samples.ensureOutputCapacity(1);
                for (int c = 0; c < channelCount; c++) {
                    samples.output[outputFrameCount * channelCount + c] = interpolate(position * channelCount + c, oldRate, newRate);
                }
                newRatePosition++;
                outputFrameCount++;
            }
            oldRatePosition++;
            if (oldRatePosition == oldRate) {
                oldRatePosition = 0;
                Assertions.checkState(newRatePosition == newRate);
                newRatePosition = 0;
            }
        }
        int used = pitchFrameCount - 1;
        if (used > 0) {
            System.arraycopy(samples.pitch, used * channelCount, samples.pitch, 0, (pitchFrameCount - used) * channelCount);
            pitchFrameCount -= used;
        }
    }

    private float interpolate(int index, long oldRate, long newRate) {
        float left = samples.pitch[index];
        float right = samples.pitch[index + channelCount];
        long position = newRatePosition * oldRate;
        long leftPosition = oldRatePosition * newRate;
        long rightPosition = (oldRatePosition + 1) * newRate;
        long ratio = rightPosition - position;
        long width = rightPosition - leftPosition;
        return (ratio * left + (width - ratio) * right) / width;
    }
}
