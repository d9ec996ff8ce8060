/*
 * The address is nullable, so callers must handle having none.
 */
package unnamed

import java.net.InetAddress

/**
 * Tells the media side where the connected TV can reach this phone.
 */
interface NetworkManager {
    fun localAddress(): InetAddress?
}
