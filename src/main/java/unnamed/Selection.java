package unnamed;

/** A selection of items (ContinuationRunner body 11). */
public final class Selection {
    public final ItemList items;

    public Selection(ItemList items) {
        this.items = items;
    }
}
