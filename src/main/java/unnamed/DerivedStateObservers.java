package unnamed;

/**
 * compose-runtime's derivedStateObservers (internal there): the DerivedStateObservers registered for
 * the current thread. Nothing in this app registers one, so the list stays empty.
 */
public final class DerivedStateObservers {
    private static final ObserverVector NONE = new ObserverVector(new Object[0], 0);

    private DerivedStateObservers() {
    }

    public static ObserverVector current() {
        return NONE;
    }
}
