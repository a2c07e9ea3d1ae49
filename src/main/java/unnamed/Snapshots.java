package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands on to compose-runtime's non-observable snapshot helpers, which the runtime publishes for
 * its inline functions but Kotlin code outside it cannot name.
 */
public final class Snapshots {
    private Snapshots() {
    }

    /** The snapshot entered on this thread, or null for the global one. */
    public static Snapshot getCurrentThreadSnapshot() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    /** Enters a snapshot with no read observer; pair with {@link #restoreNonObservable}. */
    public static Snapshot makeCurrentNonObservable(Snapshot previous) {
        return Snapshot.Companion.makeCurrentNonObservable(previous);
    }

    /** Leaves what {@link #makeCurrentNonObservable} entered, giving back the read observer. */
    public static void restoreNonObservable(Snapshot previous, Snapshot nonObservable, Function1<Object, Unit> observer) {
        Snapshot.Companion.restoreNonObservable(previous, nonObservable, observer);
    }
}
