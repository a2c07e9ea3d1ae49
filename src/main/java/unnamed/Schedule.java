package unnamed;

/** Records the last state reported by the stream resolver. */
public final class Schedule {
    public static volatile int state;

    private Schedule() {
    }

    public static void notifyState(int newState) {
        state = newState;
    }
}
