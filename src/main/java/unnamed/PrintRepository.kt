package unnamed

import ca.pritanex.umihi.music.data.database.SongDao

/** PrintViewModel's data: the songs table. */
class PrintRepository(@JvmField val songDao: SongDao)
