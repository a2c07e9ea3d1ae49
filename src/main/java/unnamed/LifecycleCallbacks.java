/*
 * Start and stop listener whose methods default to no-ops, so implementers override either one.
 */
package unnamed;

public interface LifecycleCallbacks
{
    default void onStart() {
    }
    
    default void onStop() {
    }
}
