package com.velnebex.kiviremote.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.velnebex.kiviremote.App
import javax.inject.Inject
import unnamed.UpnpManager

/**
 * Shows an ongoing notification while an item is shown on the TV.
 */
class NotificationService : Service() {

    @Inject
    lateinit var upnpManager: UpnpManager

    override fun onCreate() {
        super.onCreate()
        (application as App).appComponent.inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
