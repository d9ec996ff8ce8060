package unnamed

/**
 * How far the TV is into the video it shows, in milliseconds.
 */
data class PlaybackPositionEvent(val elapsed: Long, val duration: Long)
