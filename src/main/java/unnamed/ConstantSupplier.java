/*
 * Supplier whose get() hands back one shared ValueTag, whatever Context the instance was built
 * with.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

public final class ConstantSupplier extends BaseItem implements Supplier {
    public static final ValueTag DEFAULT_TAG = new ValueTag((byte) 18);
    public final Context context;

    public ConstantSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return DEFAULT_TAG;
    }
}
