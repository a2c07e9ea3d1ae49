package unnamed;

/** Stand-in for NewPipe Extractor's YouTube stream extractor: the state that fetching a video's page fills in. */
public final class StreamExtractor {
    public final StreamService service;
    public final LinkHandlerInfo linkHandler;
    public final LocaleSettings localeSettings = new LocaleSettings();
    public boolean pageFetched;
    public String androidCpn;
    public String alternateCpn;
    public JsonMap playerResponse;
    public JsonMap streamingData;
    public JsonMap alternateStreamingData;
    public JsonMap captions;
    public int streamType;

    public StreamExtractor(StreamService service, LinkHandlerInfo linkHandler) {
        this.service = service;
        this.linkHandler = linkHandler;
    }

    /** A player response is invalid when its videoDetails name another video (or none). */
    public static boolean isInvalidResponse(JsonMap response, String videoId) {
        return !videoId.equals(response.getObject("videoDetails").getString("videoId", null));
    }
}
