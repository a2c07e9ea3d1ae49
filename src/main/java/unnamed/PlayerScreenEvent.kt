package unnamed

/** One event of the player screen: each event is a fresh instance, so a StateFlow sends every one. */
class PlayerScreenEvent
