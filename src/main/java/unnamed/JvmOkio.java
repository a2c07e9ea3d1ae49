package unnamed;

import java.util.logging.Logger;

/** okio's JVM I/O helpers, which okio keeps internal: its logger and the Android getsockname check. */
public final class JvmOkio {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private JvmOkio() {
    }

    public static boolean isAndroidGetsocknameError(final AssertionError e) {
        return okio.internal._JavaIoKt.isAndroidGetsocknameError(e);
    }
}
