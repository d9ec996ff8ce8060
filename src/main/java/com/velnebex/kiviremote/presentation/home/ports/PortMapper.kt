/*
 * Turns the TV's port list into DriverValue rows, each with an icon chosen by port id and marked
 * active when its id equals currentPort; a null list gives no rows.
 */
package com.velnebex.kiviremote.presentation.home.ports

import com.velnebex.kiviremote.R
import unnamed.DriverValue
import unnamed.Port

/**
 * Input ids 1 to 4 are HDMI, 5 and 6 composite AV; any other id is the TV's own tuner.
 */
object PortMapper {

    /**
     * For example, 4 gives the HDMI icon, 6 the AV icon, and 0 or 7 the TV icon.
     */
    fun toPortType(id: Int): Int = when (id) {
        in 1..4 -> R.drawable.ic_input_hdmi
        5, 6 -> R.drawable.ic_input_av
        else -> R.drawable.ic_tv
    }

    fun createPorts(portsSettings: List<Port>?, currentPort: Int): List<DriverValue> =
            portsSettings.orEmpty().map { DriverValue(it.name, toPortType(it.id), it.id, it.id == currentPort) }
}
