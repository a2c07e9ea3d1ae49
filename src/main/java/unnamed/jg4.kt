package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

/** Compose's SnapshotMutationPolicy: [j] tells whether two values are equivalent. */
interface jg4 : SnapshotMutationPolicy<Any?> {
    fun j(first: Any?, second: Any?): Boolean

    override fun equivalent(a: Any?, b: Any?): Boolean = j(a, b)
}
