/*
 * Holds the crash activity and its CrashConfig so the crash screen's close action can end the app
 * with the configuration read from the error intent.
 */
package unnamed;

import android.app.Activity;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/** Closes the app from the crash screen (CustomActivityOnCrash.closeApplication). */
public final class DismissHandler {
    private final Activity activity;
    private final CrashConfig helper;

    public DismissHandler(Activity activity, CrashConfig helper) {
        this.activity = activity;
        this.helper = helper;
    }

    public void dismiss() {
        CustomActivityOnCrash.closeApplication(activity, helper.config);
    }
}
