package unnamed;

/** Stand-in for NewPipe Extractor (org.schabi.newpipe:NewPipeExtractor, not served here): a streaming service. */
public final class StreamService {
    public final int id;
    public final String name;

    public StreamService(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
