package unnamed

import java.io.IOException

/** Turns a failed load into the error a screen shows. */
object ErrorMapper {
    /** A network failure becomes "Could not reach the server" (with the cause kept); others pass unchanged. */
    @JvmStatic
    fun toException(e: Exception): Exception =
        if (e is IOException) IOException("Could not reach the server", e) else e
}
