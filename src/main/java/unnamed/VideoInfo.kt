package unnamed

/**
 * Data class, so two instances are equal when data and title both match.
 */
data class VideoInfo(
        val data: String,
        val title: String
)
