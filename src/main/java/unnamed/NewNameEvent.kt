/*
 * Holds one name as a var, so reassigning it changes equals and hashCode.
 */
package unnamed

data class NewNameEvent(var name : String)
