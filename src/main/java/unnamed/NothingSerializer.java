package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.NothingSerialDescriptor;

/**
 * Serializer for a type that has no values: both serialize and deserialize always throw
 * SerializationException.
 */
public final class NothingSerializer implements KSerializer
{
    public static final NothingSerializer INSTANCE;
    public static final NothingSerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        final Void nothing = (Void)value;
        // A null value fails here with a NullPointerException instead of reaching the
        // SerializationException.
        nothing.getClass();
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }

    @Override
    public final Object deserialize(final Decoder valueDecoder) {
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return NothingSerializer.descriptor;
    }

    static {
        INSTANCE = new NothingSerializer();
        descriptor = NothingSerialDescriptor.INSTANCE;
    }
}
