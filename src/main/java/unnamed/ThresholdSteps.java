/*
 * Fixed list of five integer steps from 0 to 200 in increments of 50.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

public abstract class ThresholdSteps {
    public static final List steps = ArraysKt.asList(new Integer[]{0, 50, 100, 150, 200});
}
