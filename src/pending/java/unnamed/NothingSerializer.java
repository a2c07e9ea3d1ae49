package unnamed;

/**
 * Serializer for a type that has no values: both serialize and deserialize always throw
 * SerializationError.
 */
public final class NothingSerializer implements Serializer
{
    public static final NothingSerializer INSTANCE;
    public static final NothingDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        final Void nothing = (Void)value;
        // A null value fails here with a NullPointerException instead of reaching the
        // SerializationError.
        nothing.getClass();
        throw new SerializationError("'kotlin.Nothing' cannot be serialized");
    }

    @Override
    public final Object deserialize(final ValueDecoder valueDecoder) {
        throw new SerializationError("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final Descriptor getDescriptor() {
        return NothingSerializer.descriptor;
    }

    static {
        INSTANCE = new NothingSerializer();
        descriptor = NothingDescriptor.INSTANCE;
    }
}
