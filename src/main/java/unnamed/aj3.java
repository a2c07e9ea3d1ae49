package unnamed;

import androidx.collection.ObjectIntMapKt;

/** androidx.collection's emptyObjectIntMap as CacheEntry's starting dependencies. */
public final class aj3 {
    public static final ib3 a = new ib3(ObjectIntMapKt.emptyObjectIntMap());

    private aj3() {
    }
}
