package unnamed

/** protobuf-lite's GeneratedMessageLite, as far as its unknown fields go. */
open class GeneratedMessageLite {
    @JvmField
    var unknownFields: UnknownFieldSetLite = UnknownFieldSetLite.defaultInstance
}
