package unnamed

/** Handles a PendingRequest; resourceLoadOpen completes the request's deferred with the result. */
fun interface RequestHandler {
    suspend fun handle(request: PendingRequest, state: HandlerState?): Any?
}
