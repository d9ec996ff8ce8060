/*
 * Folder passes only id and title up, so its url and imageUrl stay null, and its children are the
 * Directory rows in items.
 */
package unnamed

/**
 * One entry of the phone's media listing: a category, a folder (Folder) or a photo or video, whose
 * url is its file and imageUrl what previews it.
 */
open class MediaItem(private val id: String, private val title: String, val url: String? = null, val imageUrl: String? = null) {
    fun id() = id

    fun title() = title
}

/**
 * A folder (a MediaStore bucket) with the photos or videos in it.
 */
class Folder(id: String, title: String, val items: ArrayList<Directory>) : MediaItem(id, title)
