package unnamed

/** Coil's network request (coil-network-core): the image fetch only carries it along. */
interface NetworkRequest
