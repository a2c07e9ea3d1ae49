/*
 * Callback whose action is fixed by a variant byte. Variant 0 gives a packet to the sink with the
 * default request; any other variant reads a message from a Resource, emits it and closes the
 * resource.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements Function1 {
    public final byte variant;
    public final ResultSink sink;

    public ResultConsumer(ResultSink resultSink, byte variant) {
        this.variant = variant;
        this.sink = resultSink;
    }

    @Override
    public final Object invoke(Object input) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ResultSink resultSink = this.sink;
        switch (variant) {
            case 0:
                // The input must be a Packet here; any other type fails the cast with a
                // ClassCastException.
                resultSink.write(((Packet) input).packet, NetworkRequests.defaultRequest);
                break;
            case 1:
                Resource resource = (Resource) input;
                try {
                    resultSink.emit(Messages.read(resource, false));
                } finally {
                    // Closed once the message has been read and emitted, or when reading it fails.
                    resource.close();
                }
                break;
            default:
                Resource otherResource = (Resource) input;
                try {
                    resultSink.emit(Messages.read(otherResource, false));
                } finally {
                    otherResource.close();
                }
                break;
        }
        // Every variant returns Unit, as a Kotlin function with no result must.
        return unit;
    }
}
