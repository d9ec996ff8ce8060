/*
 * Immutable value object holding an x and y pair as doubles.
 */
package unnamed

data class SendCursorCoordinatesEvent(val x : Double, val y : Double)
