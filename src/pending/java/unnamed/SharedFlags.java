package unnamed;

public abstract class SharedFlags {
	/**
	 * Starts false. It must stay declared before derivedFlag, since static fields initialise in
	 * text order.
	 */
	public static final Dispatcher enabledState = StateFactory.create(Boolean.FALSE);
	public static final DerivedState derivedFlag = Derivations.derive(SharedFlags.enabledState);
}
