package unnamed

/**
 * Equality compares both data and title.
 */
data class ImageInfo(val data : String, val title: String)
