package unnamed;

public final class BorderCache
{
    public da canvas;
    public m60 canvasDrawScope;
    public rd borderPath;
    public vc imageBitmap;
    
    /**
     * All four fields start as null and stay mutable.
     */
    public BorderCache() {
        this.imageBitmap = null;
        this.canvas = null;
        this.canvasDrawScope = null;
        this.borderPath = null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Compares the current field values. Changing a field on an instance stored as a hash key
        // changes its equality and hash.
        return this == o || (o instanceof BorderCache && b92.k(this.imageBitmap, ((BorderCache)o).imageBitmap) && b92.k(this.canvas, ((BorderCache)o).canvas) && b92.k(this.canvasDrawScope, ((BorderCache)o).canvasDrawScope) && b92.k(this.borderPath, ((BorderCache)o).borderPath));
    }
    
    @Override
    public final int hashCode() {
        final vc imageBitmap = this.imageBitmap;
        int hashCode = 0;
        int hashCode2;
        if (imageBitmap == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = imageBitmap.hashCode();
        }
        final da canvas = this.canvas;
        int hashCode3;
        if (canvas == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = canvas.hashCode();
        }
        final m60 canvasDrawScope = this.canvasDrawScope;
        int hashCode4;
        if (canvasDrawScope == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = canvasDrawScope.hashCode();
        }
        final rd borderPath = this.borderPath;
        if (borderPath != null) {
            hashCode = borderPath.hashCode();
        }
        // Null fields count as 0, and fields are combined in declaration order with 31; all-null
        // fields give 0.
        return ((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode;
    }
    
    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
    }
}
