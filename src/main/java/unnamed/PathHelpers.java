package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

/** Ends an icon path's outline. */
public final class PathHelpers {
    private PathHelpers() {
    }

    /** A reflective curve to (x, y), a horizontal line to h, then close. */
    public static void finish(PathBuilder path, float x, float y, float h) {
        path.reflectiveQuadTo(x, y);
        path.horizontalLineTo(h);
        path.close();
    }
}
