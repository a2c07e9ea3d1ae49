package unnamed

/** kotlin.jvm.functions.Function3 as the merged lambda classes name it. */
typealias Lambda3 = (Any?, Any?, Any?) -> Any?
