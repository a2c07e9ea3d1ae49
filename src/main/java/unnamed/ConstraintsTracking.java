package unnamed;

import androidx.work.Logger;

/** The log tag of WorkManager's ConstraintTrackingWorker (private in work-runtime). */
public final class ConstraintsTracking {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr");

    private ConstraintsTracking() {
    }
}
