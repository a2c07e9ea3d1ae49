package unnamed;

/** Stand-in for NewPipe Extractor: the services it knows (ServiceList); only YouTube. */
public final class Services {
    public static final StreamService YOUTUBE = new StreamService(0, "YouTube");

    private Services() {
    }
}
