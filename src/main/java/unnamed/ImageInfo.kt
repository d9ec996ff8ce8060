package unnamed

/**
 * Equality compares both url and name.
 */
data class ImageInfo(val url : String, val name: String)
