package unnamed

/** kotlin.jvm.functions.Function4 with invoke named l. */
interface rp1<in P1, in P2, in P3, in P4, out R> : (P1, P2, P3, P4) -> R {
    fun l(p1: P1, p2: P2, p3: P3, p4: P4): R

    override fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R = l(p1, p2, p3, p4)
}
