package unnamed

import ca.pritanex.umihi.music.data.database.SongDao

/**
 * A suspend DAO block; kind 1 empties the songs table through [dao]. The second argument is the
 * compiled lambda's continuation slot (null).
 */
class DeleteAllSongsBlock(
    private val dao: SongDao,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.deleteAll()
    }
}
