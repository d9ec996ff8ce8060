/*
 * A plain holder: mediaObject and item() return the same MediaItem, numberOfItems defaults to 0
 * and duration defaults to null.
 */
package unnamed

/**
 * One row of a media listing: the entry, its title, the category it belongs to ("Фото", "Видео" or
 * "Аудио"), how many items a folder holds and how long a video runs, in milliseconds.
 */
class Directory(
        val title: String,
        private val type: String,
        private val item: MediaItem,
        val numberOfItems: Int = 0,
        val duration: Long? = null
) {
    val mediaObject: MediaItem get() = item

    fun type() = type

    fun item() = item
}
