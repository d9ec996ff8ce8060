/*
 * Converts between dp and px using the system display density, which is read once; integer results
 * are truncated toward zero.
 */
package unnamed

import android.content.res.Resources

private val density = Resources.getSystem().displayMetrics.density

fun dpToPx(dp: Int): Int = (dp * density).toInt()

fun pxToDp(px: Int): Int = (px / density).toInt()

fun pxToDpFloat(px: Float) = px / density
