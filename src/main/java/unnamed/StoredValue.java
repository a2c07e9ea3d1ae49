package unnamed;

/** A value saved to the settings DataStore under Keys.storedValueKey (ContinuationRunner body 4). */
public final class StoredValue {
    public final String value;

    public StoredValue(String value) {
        this.value = value;
    }
}
