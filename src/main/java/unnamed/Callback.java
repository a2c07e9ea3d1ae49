package unnamed;

/** An optional action passed along with a bottom sheet (ContinuationRunner body 20). */
public interface Callback {
}
