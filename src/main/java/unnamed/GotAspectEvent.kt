/*
 * Bundles three nullable messages and derives a manufacture code, a settings check and a driver
 * list from them.
 */
package unnamed

import com.velnebex.kiviremote.net.model.AspectAvailable
import com.velnebex.kiviremote.net.model.AspectMessage
import com.velnebex.kiviremote.net.model.InitialMessage

data class GotAspectEvent(val msg: AspectMessage?, val available: AspectAvailable?, val initMsg : InitialMessage?) {
    fun findManufacture(): Int {
        var ret = -1
        if (available != null && msg != null) {
            ret = msg.manufacture
            // Here -1 means unset, so the code falls back to lookup by server version; the result
            // stays -1 if either part is null.
            if (ret == -1) {
                ret = available.getManufacture(msg.serverVersionCode)
            }
        }
        return ret
    }

    fun hasSettings(): Boolean {
        // True only when both settings exist and the available ones are non-empty.
        return msg?.settings != null && available?.settings != null && !available.settings.isEmpty()
    }

    fun getDrivers() : List<DriverValue>{
        return PortListFactory.buildPortList(initMsg?.driverValueList, available, msg)
    }
}
