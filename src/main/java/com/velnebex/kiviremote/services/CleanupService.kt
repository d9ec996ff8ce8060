/*
 * An unbound service whose only work is in onTaskRemoved, using the UpnpManager injected in
 * onCreate, which always runs before that callback.
 */
package com.velnebex.kiviremote.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.velnebex.kiviremote.App
import javax.inject.Inject
import unnamed.UpnpManager

/**
 * Runs while the app shows media on the TV; when the app's task is removed it stops showing and
 * disconnects.
 */
class CleanupService : Service() {

    @Inject
    lateinit var upnpManager: UpnpManager

    override fun onCreate() {
        super.onCreate()
        (application as App).appComponent.inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onTaskRemoved(rootIntent: Intent?) {
        upnpManager.stop()
        upnpManager.getDevice().disconnect()
        // With the task gone, the service ends itself after stopping and disconnecting.
        stopSelf()
    }
}
