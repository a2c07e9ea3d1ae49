package unnamed;

/**
 * compose-runtime's derivedStateObservers (internal there): the jq1 observers registered for the
 * current thread. Nothing in this app registers one, so the list stays empty.
 */
public final class sv4 {
    private static final ec3 NONE = new ec3(new Object[0], 0);

    private sv4() {
    }

    public static ec3 a() {
        return NONE;
    }
}
