package unnamed;

/** The marker that heads a four-element view tag list; WindowStyleApplier only tests for it. */
public final class Label {
}
