package unnamed

/** A settings switch callback chosen by [tag] (2: listening history, 5: auto download, 6: automatic update checks). */
class SettingToggle(private val controller: SettingsViewModel, private val tag: Byte) : ValueAction {
    override fun invoke(value: Boolean) {
        when (tag.toInt()) {
            2 -> controller.updateSaveHistorySetting(value)
            5 -> controller.updateAutoDownloadSetting(value)
            else -> controller.updateAutoUpdateSetting(value)
        }
    }
}
