/*
 * Fills a string resource's placeholder with one string argument, using the held Context.
 */
package unnamed

import android.content.Context

class ContextStringProvider(private val context: Context) {

    fun getFormattedString(resId: Int, formatValue:String): String = context.getString(resId, formatValue)

}
