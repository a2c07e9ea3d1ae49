package unnamed

/** A captured var (Kotlin's Ref.ObjectRef): lambdas read and write [value]. */
class ValueHolder(@JvmField var value: Any? = null)
