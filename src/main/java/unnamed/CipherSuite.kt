package unnamed

/** A TLS cipher suite by its Java name (OkHttp's CipherSuite, whose constructor is private); [INSTANCES] holds one per name. */
class CipherSuite(val javaName: String) {
    companion object {
        @JvmField
        val INSTANCES: MutableMap<String, CipherSuite> = HashMap()
    }
}
