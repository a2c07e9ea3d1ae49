package unnamed

/** A bound reference to a no-argument settings view model method (tag 28: checkForUpdates), used as a row's click. */
class BoundActionRef(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    @Suppress("unused") private val tag: Byte,
) : CallableRef, Action {
    override fun execute(): Any {
        (receiver as SettingsViewModel).checkForUpdates()
        return Unit
    }
}
