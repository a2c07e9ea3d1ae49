/*
 * Mutable holder for four drawing objects (a bitmap, its canvas, a draw scope and a path) that a
 * caller can fill lazily and reuse between draws. All four start null, and equals, hashCode and
 * toString are value-based over the four fields.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

import kotlin.jvm.internal.Intrinsics;

public final class BorderCache
{
    public Canvas canvas;
    public CanvasDrawScope canvasDrawScope;
    public Path borderPath;
    public ImageBitmap imageBitmap;
    
    /**
     * Nothing is allocated here; every field stays null until a caller assigns it.
     */
    public BorderCache() {
        this.imageBitmap = null;
        this.canvas = null;
        this.canvasDrawScope = null;
        this.borderPath = null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof BorderCache && Intrinsics.areEqual(this.imageBitmap, ((BorderCache)o).imageBitmap) && Intrinsics.areEqual(this.canvas, ((BorderCache)o).canvas) && Intrinsics.areEqual(this.canvasDrawScope, ((BorderCache)o).canvasDrawScope) && Intrinsics.areEqual(this.borderPath, ((BorderCache)o).borderPath));
    }
    
    @Override
    public final int hashCode() {
        final ImageBitmap imageBitmap = this.imageBitmap;
        int hashCode = 0;
        int hashCode2;
        if (imageBitmap == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = imageBitmap.hashCode();
        }
        final Canvas canvas = this.canvas;
        int hashCode3;
        if (canvas == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = canvas.hashCode();
        }
        final CanvasDrawScope canvasDrawScope = this.canvasDrawScope;
        int hashCode4;
        if (canvasDrawScope == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = canvasDrawScope.hashCode();
        }
        final Path borderPath = this.borderPath;
        if (borderPath != null) {
            hashCode = borderPath.hashCode();
        }
        return ((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode;
    }
    
    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
    }
}
