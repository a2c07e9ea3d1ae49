package unnamed;

/** The runtime's updateChangedFlags under the name SectionContent calls ({@link ChangedBits}). */
public final class ComposeFlags {
    private ComposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return ChangedBits.updateChangedFlags(flags);
    }
}
