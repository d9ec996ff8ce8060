/*
 * Immutable value object pairing a RemoteAction with a double y.
 */
package unnamed

data class SendScrollEvent(val action : RemoteAction, val y : Double)
