package unnamed;

import androidx.compose.ui.Modifier;

/**
 * compose-ui's ModifierNodeElement under the member names its subclasses use: createNode makes the
 * node, updateNode pushes new values into it.
 */
public abstract class NodeElement extends androidx.compose.ui.node.ModifierNodeElement<Modifier.Node> {
    public abstract Modifier.Node createNode();

    public abstract void updateNode(Modifier.Node node);

    @Override
    public final Modifier.Node create() {
        return createNode();
    }

    @Override
    public final void update(Modifier.Node node) {
        updateNode(node);
    }
}
