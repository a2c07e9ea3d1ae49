package unnamed;

import java.util.function.Function;

/** Stand-in for NewPipe Extractor: builds the AudioStream (Segment) of one audio format; a format without a plain url gets blank content. */
public final class StreamMapper implements Function<LocaleHolder, Segment> {
    public final StreamExtractor extractor;
    public final byte kind;

    public StreamMapper(StreamExtractor extractor, byte kind) {
        this.extractor = extractor;
        this.kind = kind;
    }

    @Override
    public Segment apply(LocaleHolder item) {
        Segment segment = new Segment();
        segment.content = item.format.getString("url", "");
        segment.bitrate = item.format.getInt("bitrate");
        segment.token = new Token(item.format.getInt("itag"));
        segment.flags = true;
        segment.offset = item.format.getInt("averageBitrate");
        segment.label = item.format.getObject("audioTrack").getString("id", null);
        segment.extra = item.locale;
        return segment;
    }
}
