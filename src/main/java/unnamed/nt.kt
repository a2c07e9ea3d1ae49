package unnamed

import okhttp3.Request

/** OkHttp's Request.Builder, under the names the code calls; [kind] is the merged class's variant. */
class nt(@JvmField val kind: Byte) {
    @JvmField
    val builder = Request.Builder()

    /** url. */
    fun F(url: String): nt = apply { builder.url(url) }

    /** header. */
    fun y(name: String, value: String): nt = apply { builder.header(name, value) }
}
