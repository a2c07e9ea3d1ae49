package unnamed;

import java.util.List;

public abstract class ThresholdSteps {
    /**
     * Five ascending values from 0 to 200, each 50 apart.
     */
    public static final List steps = Keys.listOf(new Integer[]{0, 50, 100, 150, 200});
}
