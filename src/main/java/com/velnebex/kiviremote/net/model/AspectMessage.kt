/*
 * Carries the TV's current input and picture values, read per setting type through valueOf. The
 * nested builder assembles an outgoing message holding only the settings it was given. A built
 * message keeps the defaults: manufacturer -1, version 0 and no current port.
 */
package com.velnebex.kiviremote.net.model

/**
 * The TV's picture and input values as it reports them, and, built by AspectMsgBuilder, the message
 * that changes some of them.
 */
class AspectMessage(
        val manufacture: Int = -1,
        val serverVersionCode: Int = 0,
        val currentPort: Int? = null,
        val settings: List<AspectValue>? = null
) {
    enum class ASPECT_VALUE {
        INPUT_PORT, BRIGHTNESS, CONTRAST, SATURATION, SHARPNESS, BACKLIGHT, COLOR_TEMPERATURE, RATIO
    }

    class AspectValue(val type: ASPECT_VALUE, val value: Int)

    /**
     * The first entry of the given type wins, and the result is null when settings is null or the
     * type is absent. For example, [BRIGHTNESS 40, BRIGHTNESS 60] gives 40 for BRIGHTNESS and null
     * for CONTRAST.
     */
    fun valueOf(type: ASPECT_VALUE): Int? = settings?.firstOrNull { it.type == type }?.value

    class AspectMsgBuilder {
        private val values = ArrayList<AspectValue>()

        fun addValue(type: ASPECT_VALUE, value: Int) {
            values += AspectValue(type, value)
        }

        fun buildAspect() = AspectMessage(settings = values)
    }
}
