package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument composable lambda (scope, composer, changed) under its R8 name; d is invoke.
 * Called by the runtime, it hands d the scope in its R8 type ({@link SlotScopes#wrap}) and the
 * runtime's composer.
 */
public interface qp1 extends Function3 {
    Object d(Object scope, Object composer, Object changed);

    @Override
    default Object invoke(Object scope, Object composer, Object changed) {
        return d(SlotScopes.wrap(scope), composer, changed);
    }
}
