package unnamed

/** kotlin.jvm.functions.Function2 as the merged lambda classes name it. */
typealias Lambda2 = (Any?, Any?) -> Any?
