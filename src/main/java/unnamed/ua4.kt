package unnamed

import okhttp3.Request

/** The Request that an nt builder builds. */
class ua4(builder: nt) {
    @JvmField
    val request: Request = builder.builder.build()
}
