package unnamed;

/**
 * compose-foundation-layout's RowColumnParentData (internal there): what a child of a row or
 * column tells its parent; here, how it is aligned across the row.
 */
public final class LayoutParentData {
    public CrossAxisAlign alignment;
}
