package unnamed;

import androidx.work.Logger;

/** WorkManager's androidx.work.Logger as the code calls it: j = tagWithPrefix, g = get, f = error. */
public final class rq2 {
    private final Logger logger;

    private rq2(Logger logger) {
        this.logger = logger;
    }

    /** Logger.tagWithPrefix: the tag with WorkManager's "WM-" prefix. */
    public static String j(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    /** Logger.get: the logger WorkManager was set up with. */
    public static rq2 g() {
        return new rq2(Logger.get());
    }

    /** Logger.error(tag, message, throwable). */
    public void f(String tag, String message, Throwable throwable) {
        logger.error(tag, message, throwable);
    }
}
