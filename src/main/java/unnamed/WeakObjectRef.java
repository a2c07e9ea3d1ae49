/*
 * A plain WeakReference with no added behavior; get() returns null once the referent has been
 * collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectRef extends WeakReference {
    public WeakObjectRef(Object obj) {
        super(obj);
    }
}
