package unnamed;

import java.util.Iterator;

/** Iterates a FilteredSequence. */
public final class FilteredIterator implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public FilteredIterator(FilteredSequence sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }
}
