package unnamed;

/** Number helpers. */
public final class MathHelpers {
    private MathHelpers() {
    }

    /** value kept within [min, max]. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
