/*
 * Builds the list of selectable sources from either a port list or, for older servers, aspect port
 * settings. With a list, each INPUT_PORT entry is marked selected when it matches the message's
 * current port, followed by a HOME entry.
 */
package unnamed

import com.velnebex.kiviremote.R
import com.velnebex.kiviremote.net.model.AspectAvailable
import com.velnebex.kiviremote.net.model.AspectMessage
import com.velnebex.kiviremote.presentation.home.ports.PortMapper
import java.util.LinkedList

class PortListFactory {

    companion object {

        fun buildPortList(list: List<Port>?, available: AspectAvailable?, message: AspectMessage?): List<DriverValue> {
            val dataSource = LinkedList<DriverValue>()
            if (list != null) {
                // Tracks whether any port matched: with current port 3 and input ports 1 and 3,
                // port 3 is selected and the fold yields true.
                val isHomeSelected = list
                        .filter { it.type == "INPUT_PORT" }
                        .fold(false) { isSelected, port ->
                            dataSource += DriverValue(port.name, PortMapper.toPortType(port.id), port.id, message?.currentPort == port.id)
                            return@fold isSelected || message?.currentPort == port.id
                        }

                // HOME uses id -11 and is selected only when no input port matched, including when
                // the message is null.
                dataSource += DriverValue("HOME", R.drawable.ic_tv, -11, !isHomeSelected)
            } else if ((message?.serverVersionCode ?: 20) < 19) {
                dataSource += PortMapper.createPorts(available?.portsSettings, message?.currentPort ?: -1)
            }

            return dataSource
        }

    }
}
