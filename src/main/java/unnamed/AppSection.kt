package unnamed

import ca.pritanex.umihi.music.R

/** The sections the app can open on (the start screen setting stores the ordinal). */
enum class AppSection(val label: Int) { PLAYLISTS(R.string.playlists), DOWNLOADS(R.string.downloaded_songs) }
