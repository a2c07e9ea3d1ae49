package unnamed

/**
 * Who the InnerTube requests are made for: the signed-in cookies (null when signed out) and the
 * data-sync id that is sent as context.user.onBehalfOfUser.
 */
data class ClientContext(
    val cookie: Cookie? = null,
    val onBehalfOfUser: String? = null,
) {
    /** The sign-in credential: the Cookie header, "" when signed out. */
    val token: String
        get() = cookie?.header.orEmpty()

    /** A Cookie header as sent, with its name=value pairs parsed on first use. */
    class Cookie(val header: String) {
        val values: Lazy<Map<String, String>> = lazy {
            header.split(';').mapNotNull { part ->
                val eq = part.indexOf('=')
                if (eq <= 0) null else part.substring(0, eq).trim() to part.substring(eq + 1).trim()
            }.toMap()
        }
    }
}
