package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion under its R8 name. */
public final class hg0 {
    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;

    private hg0() {
    }
}
