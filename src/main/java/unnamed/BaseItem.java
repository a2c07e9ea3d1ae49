package unnamed;

/** Base class of ConstantSupplier. */
public abstract class BaseItem {
}
