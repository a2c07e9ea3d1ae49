package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function under its R8 name; b is invoke. */
public interface bp1 extends Function1 {
    Object b(Object value);

    @Override
    default Object invoke(Object value) {
        return b(value);
    }
}
