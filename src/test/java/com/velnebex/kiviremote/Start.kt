/*
 * Drives the app against a live TvStandIn under Robolectric, faking the phone's connectivity and
 * NSD through shadows. The order matters. The activity is fully set up before announce, because
 * announce only reaches discovery and resolve listeners the app has already registered. The main
 * looper is advanced afterwards so the work that follows can run before the window is drawn.
 */
package com.velnebex.kiviremote

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import com.velnebex.kiviremote.presentation.home.HomeActivity
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowNsdManager
import tv.TvStandIn
import unnamed.NsdHelper

/**
 * The README's start command, not part of the test run: starts the TV stand-in on a free local
 * port, puts the phone on Wi-Fi, launches the app as its launcher would, announces the stand-in to
 * the app's NSD discovery
 * (found, then resolved to 127.0.0.1 and that port), lets it run a few seconds and saves a picture
 * of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        // Port 0 lets the OS pick a free port, and tv.port reads back the one it bound.
        val tv = TvStandIn(0)
        // serve() never returns, so it runs on a daemon thread that cannot hold the JVM open after
        // the test.
        Thread({ tv.serve() }, "tv-stand-in").apply { isDaemon = true }.start()
        println("TV stand-in listening on 127.0.0.1:${tv.port}")
        joinWifi(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        announce(activity, tv.port)
        // Moves the main looper's clock 3 s ahead in 30 steps of 100 ms, running each task as it
        // falls due.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }
        val view = activity.window.decorView
        // createBitmap throws IllegalArgumentException if the window was never laid out and its
        // width or height is 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and opening the stream fails if target
        // does not exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start.png")
    }

    companion object {
        /**
         * The host's part of the network: the phone's active network is a connected Wi-Fi.
         */
        fun joinWifi(context: Context) {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        }

        /**
         * The host's part of NSD: the TV is found, then resolved to 127.0.0.1 and its port.
         */
        fun announce(context: Context, port: Int, name: String = "Living room TV") {
            val nsd = Shadow.extract<ShadowNsdManager>(context.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager)
            val found = NsdServiceInfo().apply {
                serviceName = name
                serviceType = NsdHelper.SERVICE_TYPE
            }
            // The !! throws NullPointerException if nothing is discovering NsdHelper.SERVICE_TYPE
            // yet.
            nsd.getDiscoveryListeners(NsdHelper.SERVICE_TYPE)!!.forEach { it.onServiceFound(found) }
            val resolved = NsdServiceInfo().apply {
                serviceName = name
                serviceType = NsdHelper.SERVICE_TYPE
                host = InetAddress.getByName("127.0.0.1")
                this.port = port
            }
            // If the app started no resolve for found while handling onServiceFound, the !! throws
            // here.
            nsd.getResolveListeners(found)!!.forEach { it.onServiceResolved(resolved) }
        }
    }
}
