package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable content slot: a @Composable () -> Unit (invoke(composer, changed)) or a composable
 * with one receiver or argument (invoke(arg, composer, changed)), as the runtime's ComposableLambda.
 */
public interface ItemSlot extends Function2<Composer, Integer, Object>, Function3<Object, Composer, Integer, Object> {
    /** invoke(arg, composer, changed) under the name DispatchLambda calls. */
    default Object place(Object arg, Composer composer, int changed) {
        return invoke(arg, composer, changed);
    }

    /** The runtime's composable lambda as a slot. */
    static ItemSlot of(ComposableLambda lambda) {
        return new ItemSlot() {
            @Override
            public Object invoke(Composer composer, Integer changed) {
                return lambda.invoke(composer, changed);
            }

            @Override
            public Object invoke(Object arg, Composer composer, Integer changed) {
                return lambda.invoke(arg, composer, changed);
            }
        };
    }
}
