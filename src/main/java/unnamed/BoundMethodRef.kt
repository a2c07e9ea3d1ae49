package unnamed

/**
 * A bound reference to one of the settings view model's one-boolean methods, chosen by [tag]
 * (15 updateKeepScreenOnSetting, 16 updateAudioOffloadSetting, 17 updateOfflineModeSetting), used as
 * a switch row's callback.
 */
class BoundMethodRef(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    private val tag: Byte,
) : CallableRef, ValueAction {
    override fun invoke(value: Boolean) {
        val controller = receiver as SettingsViewModel
        when (tag.toInt()) {
            15 -> controller.updateKeepScreenOnSetting(value)
            16 -> controller.updateAudioOffloadSetting(value)
            else -> controller.updateOfflineModeSetting(value)
        }
    }
}
