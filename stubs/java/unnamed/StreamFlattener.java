package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Stand-in for NewPipe Extractor: turns one (streamingData, (cpn, null)) source into its audio formats, each with the locale
 * of its audio track ("en.4" gives en).
 */
public final class StreamFlattener implements Function<ValuePair, Stream<LocaleHolder>> {
    public final StreamExtractor extractor;
    public final String videoId;
    public final byte kind;

    public StreamFlattener(StreamExtractor extractor, String videoId, byte kind) {
        this.extractor = extractor;
        this.videoId = videoId;
        this.kind = kind;
    }

    @Override
    public Stream<LocaleHolder> apply(ValuePair source) {
        JsonMap streamingData = (JsonMap) source.first;
        if (streamingData == null) {
            return Stream.empty();
        }
        String cpn = (String) ((ValuePair) source.second).first;
        List<LocaleHolder> items = new ArrayList<>();
        for (Object entry : streamingData.getArray("adaptiveFormats")) {
            // This stub keeps every audio/ format whatever its itag, whereas NewPipe keeps only
            // formats whose itag it knows.
            if (!(entry instanceof JsonMap) || !((JsonMap) entry).getString("mimeType", "").startsWith("audio/")) {
                continue;
            }
            LocaleHolder item = new LocaleHolder((JsonMap) entry, cpn);
            String trackId = item.format.getObject("audioTrack").getString("id", null);
            if (trackId != null) {
                new KindDispatchConsumer(item, (byte) 1).accept(Locale.forLanguageTag(trackId.split("\\.")[0]));
            }
            items.add(item);
        }
        return items.stream();
    }
}
