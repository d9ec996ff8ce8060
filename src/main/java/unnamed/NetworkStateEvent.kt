/*
 * Immutable value object holding one boolean, isAvailable, compared by value.
 */
package unnamed

data class NetworkStateEvent(val isAvailable: Boolean)
