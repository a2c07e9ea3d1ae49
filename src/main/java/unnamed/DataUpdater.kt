package unnamed

/**
 * datastore-core's InitializerApi: [update] is updateData. The transform is a suspend (T) -> T
 * lambda in its compiled form, a Function2 of the value and the continuation.
 */
interface DataUpdater {
    suspend fun update(transform: Function2<Any?, Any?, Any?>): Any?
}
