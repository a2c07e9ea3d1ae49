package unnamed

/** Two suspend actions; pairedActionFirst and pairedActionSecond each run one of them. */
interface PairedActions {
    suspend fun runFirst()

    suspend fun runSecond()
}
