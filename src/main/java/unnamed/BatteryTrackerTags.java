package unnamed;

public abstract class BatteryTrackerTags {
    public static final String TAG;

    static {
        // This is computed once, when the class is initialised.
        TAG = rq2.j("BatteryChrgTracker");
    }
}
