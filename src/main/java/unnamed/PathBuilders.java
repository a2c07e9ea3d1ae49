package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

/** Starts an icon path. */
public final class PathBuilders {
    private PathBuilders() {
    }

    /** A new path that begins with moveTo(x, y). */
    public static PathBuilder startPath(float x, float y) {
        return new PathBuilder().moveTo(x, y);
    }
}
