/*
 * A no-argument Kotlin function for the crash screen. Invoking it passes the activity and the
 * config held by the given CrashConfig to CustomActivityOnCrash.restartApplication, then returns
 * Unit as Function0 requires.
 */
package unnamed;

import android.app.Activity;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import kotlin.jvm.functions.Function0;

/** The crash screen's restart button (tag 24): restarts the app through CustomActivityOnCrash. */
public final class RestartAppAction implements Function0 {
    private final Activity activity;
    private final CrashConfig helper;
    private final byte tag;

    public RestartAppAction(Activity activity, CrashConfig helper, byte tag) {
        this.activity = activity;
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        CustomActivityOnCrash.restartApplication(activity, helper.config);
        return kotlin.Unit.INSTANCE;
    }
}
