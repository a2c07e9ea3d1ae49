package unnamed;

/** Stand-in for NewPipe Extractor: the InnerTube client name and version, with the visitor data sent with it. */
public final class ClientIdentity {
    public final String name;
    public final String version;
    public String visitorData;

    public ClientIdentity(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
