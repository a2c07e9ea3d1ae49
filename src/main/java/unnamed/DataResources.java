/*
 * Holds a WorkManager log tag built from the prefix "Data".
 */
package unnamed;

import androidx.work.Logger;

public abstract class DataResources {
    public static final String DATA_KEY = Logger.tagWithPrefix("Data");
}
