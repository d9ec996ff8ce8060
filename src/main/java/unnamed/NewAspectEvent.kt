/*
 * Immutable value object wrapping one non-null AspectMessage, compared by value.
 */
package unnamed

import com.velnebex.kiviremote.net.model.AspectMessage

data class NewAspectEvent(val message: AspectMessage)
