package unnamed

/** State a RequestHandler may be given with a request; resourceLoadOpen gives none. */
interface HandlerState
