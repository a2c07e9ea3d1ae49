package unnamed;

import kotlin.Unit;

/** kotlin.Unit as the merged lambda classes name it: INSTANCE is Unit itself. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
