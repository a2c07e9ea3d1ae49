package unnamed;

/** A candidate with a place in an order: it passes against another one whose order is not lower. */
public final class RangeCandidate implements Candidate {
    public final int order;

    public RangeCandidate(int order) {
        this.order = order;
    }
}
