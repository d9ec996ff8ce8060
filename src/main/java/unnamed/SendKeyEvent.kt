/*
 * Immutable value object holding one Int, keyEvent, compared by value.
 */
package unnamed

data class SendKeyEvent(val keyEvent : Int)
