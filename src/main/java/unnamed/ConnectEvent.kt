/*
 * Immutable value object wrapping one NsdServiceModel, compared by value.
 */
package unnamed

data class ConnectEvent(val model : NsdServiceModel)
