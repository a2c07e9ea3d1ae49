package unnamed;

/** Holds the lifecycle-bound binding of a running request (Coil's ViewTargetRequestManager keeps it private). */
public final class ObserverOwner {
    public LifecycleBinding observer;
}
