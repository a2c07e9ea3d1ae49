package unnamed

/** compose-foundation's ScrollableNode (internal there) as its semantics scroll action uses it: [target] is its scrolling logic. */
class OffsetNode(val target: ScrollingLogic)
