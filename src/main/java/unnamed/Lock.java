package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A layout node's setters (ComposeUiNode's): measure policy, composition locals, key hash, modifier. */
public final class Lock {
    public static final Function2<Object, Object, Unit> setArrangement = NodeSetters.MEASURE_POLICY;
    public static final Function2<Object, Object, Unit> setScope = NodeSetters.LOCALS;
    public static final Function2<Object, Object, Unit> setHash = NodeSetters.KEY_HASH;
    public static final Function2<Object, Object, Unit> setModifier = NodeSetters.MODIFIER;

    private Lock() {
    }
}
