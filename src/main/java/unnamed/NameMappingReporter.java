package unnamed;

import androidx.media3.common.Format;
import java.util.Map;

/**
 * Turns each reported format into a MappedClassInfo and posts it to the dispatcher's sink.
 */
public final class NameMappingReporter implements Reporter {
    @Override
    public final void report(EventTime context, Format format) {
        Dispatcher disp = Dispatcher.INSTANCE;
        Map map = NameMappings.MAPPINGS;
        String className = format.sampleMimeType;
        String mapped = (String) map.get(className);
        // Fall back to the original name when no mapping exists
        String resolvedName = mapped != null ? mapped : className;
        Integer startInt = format.bitrate;
        // -1 marks an unset value
        Integer startValue = startInt == -1 ? null : startInt;
        Integer endInt = format.sampleRate;
        Integer endValue = endInt == -1 ? null : endInt;
        Integer lengthInt = format.channelCount;
        Integer lengthValue = lengthInt == -1 ? null : lengthInt;
        // Any offset or length left at -1 reaches MappedClassInfo as null, never -1, and the name
        // is the mapped one when a mapping exists.
        MappedClassInfo classInfo = new MappedClassInfo(resolvedName, startValue, endValue, lengthValue);
        EventSink sink = Dispatcher.sink;
        sink.post(null, classInfo);
    }
}
