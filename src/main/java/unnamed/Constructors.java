package unnamed;

import kotlin.jvm.functions.Function0;

/** The layout node factory (ComposeUiNode.Constructor). */
public final class Constructors {
    public static final Function0<Object> nodeFactory = NodeSetters.CONSTRUCTOR;

    private Constructors() {
    }
}
