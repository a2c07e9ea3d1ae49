package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ca.pritanex.umihi.music.R

/**
 * A chip for a cache kind ([MediaType]: the audio or the image cache), filled when [variant] is 1;
 * a click hands the kind to [onClick].
 */
object ChipBuilder {
    @JvmStatic
    @Composable
    fun chip(mediaType: MediaType, variant: Int, onClick: ClickCallback) {
        val label = stringResource(if (mediaType == MediaType.AUDIO) R.string.setting_storage_videos else R.string.setting_storage_images)
        chip(
            text = label,
            onClick = { onClick.invoke(mediaType) },
            size = ButtonSize.ExtraSmall,
            variant = if (variant == 1) ButtonVariant.Filled else ButtonVariant.Tonal,
        )
    }
}
