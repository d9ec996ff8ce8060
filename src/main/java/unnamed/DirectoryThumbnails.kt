/*
 * A singleton of static helpers. Both thumbnail methods share one MediaStore query that pairs each
 * row's content URI with its display name. photos() and videos() hand out the two folder maps
 * themselves, so every caller reads and writes the same entries.
 */
package unnamed

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.view.inputmethod.InputMethodManager

/**
 * Small helpers the screens share: the thumbnails of the phone's media folders and files, the soft
 * keyboard, and dp and colour lookups.
 */
object DirectoryThumbnails {

    private val photoFolders = HashMap<String, String>()
    private val videoFolders = HashMap<String, String>()

    /**
     * Folder title to the URL of its first photo, filled as the photo folders are listed.
     */
    @JvmStatic
    fun photos(): MutableMap<String, String> = photoFolders

    @JvmStatic
    fun videos(): MutableMap<String, String> = videoFolders

    @JvmStatic
    fun getImageThumbnails(context: Context): Set<ImageInfo> =
            thumbnails(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI) { url, name -> ImageInfo(url, name) }

    @JvmStatic
    fun getVideoThumbnails(context: Context): Set<VideoInfo> =
            thumbnails(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI) { url, name -> VideoInfo(url, name) }

    private fun <T> thumbnails(context: Context, uri: Uri, create: (String, String) -> T): Set<T> {
        val result = LinkedHashSet<T>()
        // Only _ID and DISPLAY_NAME are requested, so they are columns 0 and 1 below; a null
        // cursor leaves the set empty, and use closes the cursor.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use {
            while (it.moveToNext()) {
                // Row id 42 becomes the table URI with /42 appended; the LinkedHashSet keeps query
                // order and skips items equal to one already added.
                result += create(ContentUris.withAppendedId(uri, it.getLong(0)).toString(), it.getString(1))
            }
        }
        return result
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // No activity or no focused view means there is nothing to act on.
        val view = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
