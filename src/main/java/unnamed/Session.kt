/*
 * SessionManager implements this contract; UpnpManager needs only send, disconnect and context
 * from it.
 */
package unnamed

import android.content.Context

/**
 * The connection to one TV.
 */
interface Session {
    val context: Context

    val isConnected: Boolean

    fun connect(model: NsdServiceModel)

    fun disconnect()

    /**
     * Writes one message to the TV as a JSON line; dropped while no TV is connected.
     */
    fun send(message: Any)
}
