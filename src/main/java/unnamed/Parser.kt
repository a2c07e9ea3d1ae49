package unnamed

/** A marker interface; it declares no members. */
interface Parser
