package unnamed;

/** Something a suspend predicate checks (ContinuationRunner body 3); only RangeCandidates can pass. */
public interface Candidate {
}
