package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The elements of source for which predicate returns sendWhen (kotlin's filter / filterNot). */
public final class FilteredSequence implements Sequence<Object> {
    public final Sequence source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilteredSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        Sequence filtered = this.sendWhen ? SequencesKt.filter(this.source, this.predicate) : SequencesKt.filterNot(this.source, this.predicate);
        return filtered.iterator();
    }
}
