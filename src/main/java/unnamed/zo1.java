package unnamed;

import kotlin.jvm.functions.Function0;

/** A no-argument function (an action such as a click) under its R8 name; a is invoke. */
public interface zo1 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
