/*
 * Discovery starts in the constructor, so creating an instance is enough. A found service joins
 * devices only once resolved, and a lost one is removed by name. Both changes go through update,
 * which applies them on the main thread and publishes a copy, so devices itself never leaves this
 * class.
 */
package unnamed

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Handler
import android.os.Looper
import timber.log.Timber

/**
 * Finds TVs with Android's NSD: every service found is resolved, and nsdRelay always holds the set
 * of TVs resolved and not lost since.
 */
class NsdHelper(context: Context) {

    val nsdRelay: LatestValueSubject<Set<NsdServiceInfoWrapper>> = LatestValueSubject.create()

    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private val devices = LinkedHashSet<NsdServiceInfoWrapper>()

    private val discoveryListener = object : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String) {
            Timber.d("NSD discovery started for %s", serviceType)
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            nsdManager.resolveService(serviceInfo, ResolveListener())
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
            // A lost info needs no resolve: equality uses only the service name, so it matches the
            // resolved entry.
            update { devices.remove(NsdServiceInfoWrapper(serviceInfo)) }
        }

        override fun onDiscoveryStopped(serviceType: String) {
        }

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            Timber.e("NSD discovery failed: %d", errorCode)
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        }
    }

    init {
        // Gives the relay an empty set before any TV is found.
        nsdRelay.onNext(emptySet())
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
    }

    private inner class ResolveListener : NsdManager.ResolveListener {
        override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
            update {
                val device = NsdServiceInfoWrapper(serviceInfo)
                // add alone would keep an equal element already present, so removing first swaps
                // in the newly resolved info and moves it to the end of the order.
                devices.remove(device)
                devices.add(device)
            }
        }

        override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            // The service stays out of the set unless it is found and resolved again.
            Timber.e("NSD resolve of %s failed: %d", serviceInfo.serviceName, errorCode)
        }
    }

    // NSD calls back on its own thread; the set changes and is published on the main thread.
    private fun update(change: () -> Unit) {
        mainHandler.post {
            change()
            nsdRelay.onNext(LinkedHashSet(devices))
        }
    }

    companion object {
        const val SERVICE_TYPE = "_kivi._tcp."
    }
}
