/*
 * Adapts kotlinx-serialization's Decoder to a set of read methods. Each decode call forwards to
 * the matching read, and structures, enums and inline values go to readStructure, readEnum and
 * readInline. Implementations supply only the reads and isAtEnd. accept runs a deserializer
 * against this decoder.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public interface ValueDecoder extends Decoder {
    /**
     * Hands this decoder to the strategy, which then calls back into the decode methods below.
     */
    default Object accept(DeserializationStrategy visitor) {
        return visitor.deserialize(this);
    }

    CompositeDecoder readStructure(SerialDescriptor descriptor);

    boolean readBoolean();

    byte readByte();

    char readChar();

    double readDouble();

    int readEnum(SerialDescriptor descriptor);

    ValueDecoder readInline(SerialDescriptor descriptor);

    int readInt();

    long readLong();

    short readShort();

    String readString();

    /**
     * Drives decodeNotNullMark: at the end of input, the next value reads as null.
     */
    boolean isAtEnd();

    float readFloat();

    // kotlinx-serialization's Decoder, handed on to the names above. The serializers module and
    // decodeNull are those of the library's AbstractDecoder.

    @Override
    default SerializersModule getSerializersModule() {
        // With an empty module, contextual and polymorphic lookups find no registered serializers.
        return SerializersModuleBuildersKt.EmptySerializersModule();
    }

    /** True when a value (not null) comes next. */
    @Override
    default boolean decodeNotNullMark() {
        return !isAtEnd();
    }

    @Override
    default Void decodeNull() {
        // Consumes nothing and returns null, so a null mark reads no input.
        return null;
    }

    @Override
    default boolean decodeBoolean() {
        return readBoolean();
    }

    @Override
    default byte decodeByte() {
        return readByte();
    }

    @Override
    default short decodeShort() {
        return readShort();
    }

    @Override
    default char decodeChar() {
        return readChar();
    }

    @Override
    default int decodeInt() {
        return readInt();
    }

    @Override
    default long decodeLong() {
        return readLong();
    }

    @Override
    default float decodeFloat() {
        return readFloat();
    }

    @Override
    default double decodeDouble() {
        return readDouble();
    }

    @Override
    default String decodeString() {
        return readString();
    }

    @Override
    default int decodeEnum(SerialDescriptor descriptor) {
        return readEnum(descriptor);
    }

    @Override
    default Decoder decodeInline(SerialDescriptor descriptor) {
        // The returned decoder is itself a ValueDecoder, so inline contents pass through the same
        // read methods.
        return readInline(descriptor);
    }

    @Override
    default CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        return readStructure(descriptor);
    }
}
