/*
 * Suspending wrappers that run either action of a PairedActions.
 */
package unnamed

internal suspend fun pairedActionFirst(actions: PairedActions) {
    actions.runFirst()
}

internal suspend fun pairedActionSecond(actions: PairedActions) {
    actions.runSecond()
}
