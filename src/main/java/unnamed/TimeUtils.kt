/*
 * Turns a millisecond count into clock text by whole seconds: 3725000 ms gives 1:02:05, and 65999
 * ms gives 1:05.
 */
package unnamed

/**
 * Formats milliseconds as m:ss, or h:mm:ss from one hour on.
 */
object TimeUtils {
    @JvmStatic
    fun formatDuration(duration: Long): CharSequence {
        val seconds = duration / 1000
        return if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
        else "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
