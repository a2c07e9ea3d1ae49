package unnamed

/** Part of a float animation spec (role not identified; NetworkRequests' versions return zero). */
interface h63 {
    fun h(): Float

    fun n(value: Float): Long
}
