/*
 * Holds one process-wide, mutable reference to the current ActiveSession, or null.
 */
package unnamed

object ActiveSessionHolder {

    var active: ActiveSession? = null

}
