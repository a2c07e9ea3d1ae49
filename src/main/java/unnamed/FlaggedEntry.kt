package unnamed

/**
 * DataStore's migration clean-up step ({ migration.cleanUp() }) as the shrunk build kept it: the
 * build had no DataMigration, so the migration it would clean up was dropped and it does nothing.
 * The arity and completion arguments are the compiled lambda's (1, null).
 */
class FlaggedEntry(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
