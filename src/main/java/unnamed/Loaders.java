package unnamed;

import kotlin.jvm.functions.Function1;

/** Runs a LazyLoader's source on its options. */
public final class Loaders {
    private Loaders() {
    }

    public static Object load(Function1 source, Object options) {
        return source.invoke(options);
    }
}
