package unnamed

/** The visitor data sent with requests; a response that hands out new visitor data replaces it. */
object VisitorSession {
    @JvmStatic
    @Volatile
    var visitorData: String? = null
}
