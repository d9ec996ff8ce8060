/*
 * Immutable value object holding one boolean, hide, compared by value.
 */
package unnamed

data class ChangeSnackbarStateEvent(val hide: Boolean)
