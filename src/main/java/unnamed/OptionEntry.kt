package unnamed

import android.content.res.Resources
import ca.pritanex.umihi.music.R

/** A new playlist's visibility as the create form offers it: its label, what it means, its privacy. */
data class OptionEntry(@JvmField val labelRes: Int, @JvmField val details: String, val privacy: PlaylistOptions) {
    companion object {
        /** The visibilities offered, with their texts from [resources]. */
        @JvmStatic
        fun all(resources: Resources): List<OptionEntry> = PlaylistOptions.entries.map { of(it, resources) }

        @JvmStatic
        fun of(privacy: PlaylistOptions, resources: Resources): OptionEntry = when (privacy) {
            PlaylistOptions.PUBLIC -> OptionEntry(R.string.visibility_public, resources.getString(R.string.visibility_public_details), privacy)
            PlaylistOptions.UNLISTED -> OptionEntry(R.string.visibility_unlisted, resources.getString(R.string.visibility_unlisted_details), privacy)
            PlaylistOptions.PRIVATE -> OptionEntry(R.string.visibility_private, resources.getString(R.string.visibility_private_details), privacy)
        }
    }
}
