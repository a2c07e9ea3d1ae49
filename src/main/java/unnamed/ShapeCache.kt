package unnamed

/** The shape PlaylistClient.getCachedPattern builds once and reuses. */
object ShapeCache {
    var cached: RoundedPolygon? = null
}
