package unnamed

/** protobuf-lite's GeneratedMessageLite, as far as its unknown fields go. */
open class wq1 {
    @JvmField
    var unknownFields: lp5 = lp5.f
}
