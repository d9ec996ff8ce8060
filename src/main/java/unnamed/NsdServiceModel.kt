/*
 * Holds a host address, port and name as a value; equality compares all three fields.
 */
package unnamed

import java.net.InetAddress

data class NsdServiceModel(
        val host: InetAddress,
        val port: Int,
        val name: String
)
