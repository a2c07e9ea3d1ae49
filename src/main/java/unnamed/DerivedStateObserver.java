package unnamed;

/** compose-runtime's DerivedStateObserver: told when a derived state starts and finishes reading its dependencies. */
public interface DerivedStateObserver {
    /** Reading is done. */
    void done();

    /** Reading starts. */
    void start();
}
