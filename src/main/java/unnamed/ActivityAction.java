package unnamed;

import android.app.Activity;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/** The crash screen's restart button (tag 24): restarts the app through CustomActivityOnCrash. */
public final class ActivityAction implements zo1 {
    private final Activity activity;
    private final ActivityHelper helper;
    private final byte tag;

    public ActivityAction(Activity activity, ActivityHelper helper, byte tag) {
        this.activity = activity;
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public Object a() {
        CustomActivityOnCrash.restartApplication(activity, helper.config);
        return kotlin.Unit.INSTANCE;
    }
}
