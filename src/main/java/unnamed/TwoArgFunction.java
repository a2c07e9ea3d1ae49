package unnamed;

import kotlin.jvm.functions.Function2;

/** A Kotlin two-argument function; composable bodies take (composer, changed flags). */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
