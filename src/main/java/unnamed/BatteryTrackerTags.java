/*
 * Holds one WorkManager log tag, built once by Logger.tagWithPrefix.
 */
package unnamed;

import androidx.work.Logger;

public abstract class BatteryTrackerTags {
    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("BatteryChrgTracker");
    }
}
