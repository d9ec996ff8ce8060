/*
 * As a Callable, it can be handed to an executor once setContent has run.
 */
package unnamed

import java.util.concurrent.Callable

/**
 * Receives a media listing: setContent hands it over, then call shows it.
 */
interface ContentTask : Callable<Any?> {
    fun setContent(content: ArrayList<Directory>)
}
