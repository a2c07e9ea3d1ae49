package unnamed

/** What PlaylistClient.onRangeUpdated reports a range change on. */
interface RangeTarget
