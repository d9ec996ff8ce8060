/*
 * Immutable value object holding one text string, compared by value.
 */
package unnamed

data class SendTextEvent(val text : String)
