package unnamed;

import java.util.Locale;

/**
 * Stand-in for NewPipe Extractor's AudioStream: content is the stream url and bitrate its bitrate; token (format), level
 * (delivery), flags (is a url), offset (average bitrate), label (audio track id), weight (track type)
 * and extra (track locale) tell similar streams apart.
 */
public final class Segment {
    public String content;
    public int bitrate;
    public Token token;
    public int level;
    public boolean flags;
    public int offset;
    public String label;
    public int weight;
    public Locale extra;
}
