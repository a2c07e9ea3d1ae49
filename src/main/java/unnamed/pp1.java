package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument function under its R8 name; n is invoke. */
public interface pp1 extends Function2 {
    Object n(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return n(first, second);
    }
}
