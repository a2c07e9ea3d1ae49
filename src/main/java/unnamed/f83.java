package unnamed;

import androidx.compose.ui.Modifier;

/** compose-ui's Modifier.Node as ContainerElement's nodes extend it. */
public abstract class f83 extends Modifier.Node {
}
