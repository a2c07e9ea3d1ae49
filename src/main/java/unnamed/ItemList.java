/*
 * Exposes a held list only through its size and an indexed get; the constructor stores the list as
 * given, without a copy.
 */
package unnamed;

import java.util.List;

/** A read-only list of selected items. */
public final class ItemList {
    private final List<?> items;

    public ItemList(List<?> items) {
        this.items = items;
    }

    public int getSize() {
        return this.items.size();
    }

    public Object get(int index) {
        return this.items.get(index);
    }
}
