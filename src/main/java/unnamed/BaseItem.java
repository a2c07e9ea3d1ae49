package unnamed;

/** Base class of ConstantSupplier. (ModifierNodeElement uses the name for Compose's Modifier.Node.) */
public abstract class BaseItem {
}
