package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/** Stand-in for NewPipe Extractor: its url helpers (Utils). */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The url as it is used for parsing (NewPipe also follows Google redirects here). */
    public static String normalize(String url) {
        return url.trim();
    }

    public static URL toUrl(String url) throws MalformedURLException {
        return new URL(url);
    }
}
