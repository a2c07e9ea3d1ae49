package unnamed

/**
 * DataStore's migration clean-up step ({ migration.cleanUp() }): the app has no DataMigration, so
 * there is no migration to clean up and it does nothing. The arity and completion arguments are the
 * compiled lambda's (1, null).
 */
class FlaggedEntry(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
