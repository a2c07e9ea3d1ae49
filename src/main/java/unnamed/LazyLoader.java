package unnamed;

import kotlin.jvm.functions.Function1;

/** A value loaded once from source with options; result holds it after the load. */
public final class LazyLoader {
    public final Function1 source;
    public final Object options;
    public Object result;

    public LazyLoader(Function1 source, Object options) {
        this.source = source;
        this.options = options;
    }
}
