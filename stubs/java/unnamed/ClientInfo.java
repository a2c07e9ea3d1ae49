package unnamed;

/** Stand-in for NewPipe Extractor: an InnerTube client: who it is and the device it claims. */
public final class ClientInfo {
    public static final ClientInfo EMPTY = new ClientInfo(null, null);

    public final ClientIdentity identity;
    public final DeviceInfo device;

    public ClientInfo(ClientIdentity identity, DeviceInfo device) {
        this.identity = identity;
        this.device = device;
    }
}
