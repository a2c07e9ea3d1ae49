package unnamed;

/** String building helpers (and the tail of an inlined Layout). */
public final class Strings {
    private Strings() {
    }

    /**
     * The tail of an inlined Layout: the node's content (slot with changed bits changed), then the
     * node's end (endNode when isNode, else endReplaceGroup).
     */
    public static void render(int changed, ItemSlot slot, androidx.compose.runtime.Composer composer, boolean isNode) {
        slot.invoke(composer, changed);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** The parts one after another; a null part gives "null". */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** One step of a data class hashCode: (hash + the flag's hash) times multiplier. */
    public static int addBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One step of a data class hashCode: (hash + value) times multiplier. */
    public static int addIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** One step of a data class hashCode: (hash + the string's hash) times multiplier. */
    public static int addStringHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
