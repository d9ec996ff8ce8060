/*
 * LRU cache of bitmaps keyed by string whose maxSize counts 512-byte units, not entries.
 */
package unnamed

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {

    override fun sizeOf(key: String, value: Bitmap): Int {
        return measureBitmap(key, value)
    }

    protected fun measureBitmap(key: String, value: Bitmap): Int {
        // measured in 512-byte units
        return value.getByteCount() / 512
    }
}
