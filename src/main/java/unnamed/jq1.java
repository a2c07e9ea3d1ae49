package unnamed;

/** compose-runtime's DerivedStateObserver: told when a derived state starts and finishes reading its dependencies. */
public interface jq1 {
    /** Reading is done. */
    void a();

    /** Reading starts. */
    void b();
}
