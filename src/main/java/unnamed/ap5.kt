package unnamed

class ap5(i: Int, vl: vl0?) : c45(i, vl), rp1<Any?, Any?, Any?, Any?, Any?> {
    var resumed: Boolean = false
    var cause: Throwable? = null
    var attempts: Long = 0L

    override fun l(flow: Any?, error: Any?, attempt: Any?, continuation: Any?): Any? {
        val checker = ap5(4, continuation as vl0)
        checker.cause = error as Throwable
        checker.attempts = (attempt as Number).toLong()
        return checker.u(Unit)
    }

    override fun u(result: Any?): Any? {
        // After resuming from the delay the flag is already set, so the call returns true instead
        // of logging and waiting again.
        if (resumed) {
            Helpers.throwOnFailure(result)
            return true
        }
        val error: Throwable? = cause
        val attempt: Long = attempts
        rq2.g().f(bp5.a, "Cannot check for unfinished work", error)
        // The wait grows by 30000 ms per attempt up to bp5.b, so attempt 2 waits min(60000,
        // bp5.b).
        val min: Long = Math.min(attempt * 30000L, bp5.b)
        resumed = true
        val delayResult = mi0.n(min, this)
        if (delayResult == fn0.COROUTINE_SUSPENDED) {
            return fn0.COROUTINE_SUSPENDED
        }
        return true
    }
}
