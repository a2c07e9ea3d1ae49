package unnamed

/** kotlin.Pair. */
typealias jo3<A, B> = Pair<A, B>
