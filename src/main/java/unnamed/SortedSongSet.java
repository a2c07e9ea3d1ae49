/*
 * TreeSet ordered, and deduplicated, by the supplied comparator alone.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class SortedSongSet extends TreeSet
{
    public SortedSongSet(final Comparator comparator) {
        super(comparator);
    }
}
