package unnamed

/** Which cache a cache-limit dialog is for: the image (thumbnail) or the audio cache. */
enum class MediaType { THUMBNAIL, AUDIO }
