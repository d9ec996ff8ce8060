/*
 * equals and hashCode read only serviceName, so they agree for hash sets; two TVs announcing the
 * same name become one entry.
 */
package unnamed

import android.net.nsd.NsdServiceInfo

/**
 * One TV found on the network. Equal wrappers have the same service name, so a set holds each TV
 * once however often it is resolved.
 */
class NsdServiceInfoWrapper(val service: NsdServiceInfo) {

    val serviceName: String get() = service.serviceName

    override fun equals(other: Any?) = other is NsdServiceInfoWrapper && other.serviceName == serviceName

    override fun hashCode() = serviceName.hashCode()
}
