package unnamed;

/** A value in transit; packet is the payload. */
public final class Packet {
    public final Object packet;

    public Packet(Object packet) {
        this.packet = packet;
    }
}
