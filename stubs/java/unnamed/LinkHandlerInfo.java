package unnamed;

/** Stand-in for NewPipe Extractor: a parsed link (LinkHandler): the url and the id in it. */
public final class LinkHandlerInfo {
    public final String url;
    public final String id;

    public LinkHandlerInfo(String url, String id) {
        this.url = url;
        this.id = id;
    }
}
