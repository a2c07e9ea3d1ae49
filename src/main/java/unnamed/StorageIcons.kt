package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** Icon caches of the storage settings: cloud_off (built by its row) and the storage-usage icon. */
object StorageIcons {
    @JvmField
    var cloudOff: ImageVector? = null

    private val dataUsage: ImageVector by lazy {
        val builder = ImageVectorBuilder("data_usage", 24f, 24f, 24f, 24f, 0L, 0, false, 224)
        val path = PathBuilders.startPath(4f, 4f).horizontalLineTo(20f).verticalLineTo(8f).horizontalLineTo(4f).close()
            .moveTo(4f, 10f).horizontalLineTo(20f).verticalLineTo(14f).horizontalLineTo(4f).close()
            .moveTo(4f, 16f).horizontalLineTo(14f).verticalLineTo(20f).horizontalLineTo(4f).close()
        ImageVectorBuilder.addPath(builder, path.nodes, SolidColor(Colors.BLACK))
        builder.build()
    }

    /** The icon of the storage-usage and compression rows (stacked bars). */
    @JvmStatic
    fun dataUsageIcon(): ImageVector = dataUsage
}
