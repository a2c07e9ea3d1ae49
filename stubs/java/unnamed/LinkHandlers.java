package unnamed;

/** Stand-in for NewPipe Extractor: the YouTube service's link handler factories. */
public final class LinkHandlers {
    public static final StreamLinkFactory streamLinkFactory = new StreamLinkFactory();

    private LinkHandlers() {
    }
}
