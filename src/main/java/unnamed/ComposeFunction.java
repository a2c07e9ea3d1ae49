package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument function: a composable content lambda (scope, Composer, changed) or a plain
 * three-value callback (the create-playlist submit).
 */
public interface ComposeFunction extends Function3<Object, Object, Object, Object> {
}
