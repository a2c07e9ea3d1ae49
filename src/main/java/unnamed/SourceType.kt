package unnamed

/**
 * The signed-in account sent with InnerTube requests. PlaylistClient and WatchtimeReporter call
 * it SourceType; it is one type with NetworkRequests' ClientContext.
 */
typealias SourceType = ClientContext
