package unnamed;

import java.util.logging.Logger;

/** okio's JVM I/O helpers, which okio keeps internal: its logger and the Android getsockname check. */
public final class k46 {
    public static final Logger a = Logger.getLogger("okio.Okio");

    private k46() {
    }

    public static boolean a(final AssertionError e) {
        return okio.internal._JavaIoKt.isAndroidGetsocknameError(e);
    }
}
