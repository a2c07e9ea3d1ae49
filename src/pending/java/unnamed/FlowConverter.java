package unnamed;

public final class FlowConverter extends Assert implements ParentDataProvider {
    public VerticalAligner source;

    /**
     * Reuses existing LayoutParentData or creates one, then replaces only its alignment; other
     * fields keep their earlier values.
     */
    @Override
    public final Object convert(DensityScope density, Object parentData) {
        LayoutParentData layoutData = parentData instanceof LayoutParentData ? (LayoutParentData) parentData : null;
        if (layoutData == null) {
            layoutData = new LayoutParentData();
        }
        layoutData.alignment = new CrossAxisAlign(this.source);
        return layoutData;
    }
}
