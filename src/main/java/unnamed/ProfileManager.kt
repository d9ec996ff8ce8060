/*
 * Null comes back when session reports no connection or when no ActiveSession is held.
 */
package unnamed

import java.net.InetAddress

/**
 * The phone's address on the connection to the current TV, or null while none is open.
 */
class ProfileManager(private val session: Session) : NetworkManager {

    override fun localAddress(): InetAddress? = if (session.isConnected) ActiveSessionHolder.active?.localAddress else null
}
