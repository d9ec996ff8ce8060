/*
 * On each broadcast it injects itself through App's component, then posts the connected state of
 * the active network on EventBus.
 */
package com.velnebex.kiviremote.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.velnebex.kiviremote.App
import unnamed.EventBus
import unnamed.NetworkStateEvent

/**
 * Posts a NetworkStateEvent each time the phone's connectivity changes.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as App).appComponent.inject(this)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the left side is null, and null == true is false, so the event
        // then reports no connection.
        EventBus.post(NetworkStateEvent(connectivity.activeNetworkInfo?.isConnected == true))
    }
}
