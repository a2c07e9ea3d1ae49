package unnamed

/** Where the player publishes the playing audio format (NameMappingReporter); read sink.flow. */
object Dispatcher {
    @JvmField
    val sink: EventSink<MappedClassInfo?> = EventSink(null)
}
