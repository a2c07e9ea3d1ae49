/*
 * Plain WeakReference subclass; the referent can still be collected once otherwise unreachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueRef extends WeakReference
{
    public WeakValueRef(final Object referent) {
        super(referent);
    }
}
