package unnamed

import java.util.UUID

/** Makes the random ids of songs and media items; toString() of the result is the id. */
object UidFactory {
    @JvmStatic
    fun create(): UUID = UUID.randomUUID()
}
