package unnamed

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException

/** protobuf-lite's InvalidProtocolBufferException. */
class l92(message: String) : InvalidProtocolBufferException(message) {
    companion object {
        /** invalidWireType. */
        @JvmStatic
        fun b(): l92 = l92("Protocol message tag had invalid wire type.")
    }
}
