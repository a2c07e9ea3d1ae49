package unnamed;

/**
 * Reads values in sequence; isAtEnd reports when none remain.
 */
public interface ValueDecoder {
    /**
     * Double dispatch: the visitor decides how this decoder is handled.
     */
    default Object accept(Visitor visitor) {
        return visitor.visit(this);
    }

    Bytes readByteString(Tag tag);

    boolean readBoolean();

    byte readByte();

    char readChar();

    double readDouble();

    int readEnum(Tag tag);

    ValueDecoder readGroup(Tag tag);

    int readInt();

    long readLong();

    short readShort();

    String readString();

    boolean isAtEnd();

    float readFloat();
}
