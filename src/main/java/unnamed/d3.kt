package unnamed

/** Part of a float animation spec (role not identified; NetworkRequests' versions return zero). */
interface d3 {
    fun i(value: Float, time: Long): Float

    fun k(value: Float, other: Float, time: Long): Float

    fun o(value: Float, other: Float): Float
}
