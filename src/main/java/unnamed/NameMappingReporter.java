package unnamed;

import androidx.media3.common.Format;
import java.util.Map;

/**
 * Turns each reported format into a MappedClassInfo and posts it to the dispatcher's sink.
 */
public final class NameMappingReporter implements Reporter {
    @Override
    public final void report(EventTime eventTime, Format format) {
        Map map = NameMappings.MAPPINGS;
        String mimeType = format.sampleMimeType;
        String mapped = (String) map.get(mimeType);
        // Fall back to the original name when no mapping exists
        String resolvedName = mapped != null ? mapped : mimeType;
        Integer bitrate = format.bitrate;
        // -1 marks an unset value
        Integer bitrateValue = bitrate == Format.NO_VALUE ? null : bitrate;
        Integer sampleRate = format.sampleRate;
        Integer sampleRateValue = sampleRate == Format.NO_VALUE ? null : sampleRate;
        Integer channelCount = format.channelCount;
        Integer channelCountValue = channelCount == Format.NO_VALUE ? null : channelCount;
        // Any rate or count left at -1 reaches MappedClassInfo as null, never -1, and the name
        // is the mapped one when a mapping exists.
        MappedClassInfo info = new MappedClassInfo(resolvedName, bitrateValue, sampleRateValue, channelCountValue);
        EventSink sink = Dispatcher.sink;
        sink.post(null, info);
    }
}
