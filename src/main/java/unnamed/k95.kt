package unnamed

/** A library callback pair on a [k53] (role not identified; NetworkRequests' versions do nothing). */
interface k95 {
    fun a(target: k53, flag: Boolean)

    fun p(target: k53): Boolean
}
