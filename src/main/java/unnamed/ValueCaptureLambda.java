package unnamed;

import kotlin.jvm.functions.Function0;

/** A lambda returning the value it captured (tag 10: a progress bar's fraction). */
public final class ValueCaptureLambda implements Function0 {
    private final Object value;
    private final byte tag;

    public ValueCaptureLambda(Object value, byte tag) {
        this.value = value;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
