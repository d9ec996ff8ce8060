/*
 * Immutable value object wrapping one RemoteAction, compared by value.
 */
package unnamed

data class SendActionEvent(val action : RemoteAction)
