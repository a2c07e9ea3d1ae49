package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The layout node factory of the inlined Layout bodies (ComposeUiNode.Constructor). */
public final class Nodes {
    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();

    private Nodes() {
    }
}
