package unnamed

/**
 * Data class, so two instances are equal when url and name both match.
 */
data class VideoInfo(
        val url: String,
        val name: String
)
