package unnamed;

import android.os.Handler;
import androidx.media3.common.util.Util;

/** media3 Util helpers. */
public final class tq5 {
    private tq5() {
    }

    /** Util.postOrRun: runs runnable now when on handler's thread, else posts it; false if the post failed. */
    public static boolean N(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}
