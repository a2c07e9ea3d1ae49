package unnamed

/**
 * A page of songs that extends the queue (ContinuationRunner body 14): [items] to append, and
 * [newKey], the key of the page after it (null when there is none).
 */
class Update(@JvmField val newKey: String?, @JvmField val items: List<Song>)
