package unnamed;

import androidx.compose.ui.Modifier;

/** NodeElement (compose-ui's ModifierNodeElement) under the member names ContainerElement uses: a() creates, b() updates. */
public abstract class m83 extends NodeElement {
    public abstract f83 a();

    public abstract void b(f83 node);

    @Override
    public final Modifier.Node createNode() {
        return a();
    }

    @Override
    public final void updateNode(Modifier.Node node) {
        b((f83) node);
    }
}
