package unnamed;

import android.os.Process;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/** Process.killProcess throws Ended: the crash code's run stops where the app's process ends (before System.exit). */
@Implements(Process.class)
public class ProcessEnd extends ShadowProcess {
    public static final class Ended extends RuntimeException {}

    @Implementation
    protected static void killProcess(int pid) {
        throw new Ended();
    }
}
