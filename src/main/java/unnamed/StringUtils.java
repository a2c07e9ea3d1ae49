package unnamed;

/** String tests. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.isBlank();
    }

    /** First index of c in text from startIndex, or -1 (the mask marks defaulted arguments). */
    public static int indexOf(String text, char c, int startIndex, int mask) {
        return text.indexOf(c, startIndex);
    }
}
