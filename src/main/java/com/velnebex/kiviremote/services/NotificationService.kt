/*
 * A started service with two uses of onStartCommand. The stop action from its own notification
 * button calls upnpManager.stop(), and any other start posts or refreshes the ongoing notification
 * with the current item's title. The notification is cancelled only in onDestroy.
 */
package com.velnebex.kiviremote.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import com.velnebex.kiviremote.App
import com.velnebex.kiviremote.R
import javax.inject.Inject
import unnamed.UpnpManager

/**
 * While an item is shown on the TV, an ongoing notification names it and offers to stop it.
 */
class NotificationService : Service() {

    @Inject
    lateinit var upnpManager: UpnpManager

    /**
     * A getter, so the manager is looked up on each use, not stored.
     */
    private val notifications get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun onCreate() {
        super.onCreate()
        (application as App).appComponent.inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Checked first, so a stop never reposts the notification.
        if (intent?.action == ACTION_STOP) {
            upnpManager.stop()
            return START_NOT_STICKY
        }
        // Notification channels exist only from API 26, so older versions skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.showing_on_tv), NotificationManager.IMPORTANCE_LOW))
        }
        // The intent targets this service with ACTION_STOP, so pressing Stop comes back through
        // onStartCommand; FLAG_UPDATE_CURRENT reuses one PendingIntent across posts.
        val stop = PendingIntent.getService(this, 0, Intent(this, NotificationService::class.java).setAction(ACTION_STOP),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The fixed ID makes each post replace the previous notification rather than add one; a
        // null current() leaves the text empty.
        notifications.notify(ID, NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.ic_tv)
                .setContentTitle(getString(R.string.showing_on_tv))
                .setContentText(upnpManager.current()?.title)
                .setOngoing(true)
                .addAction(0, getString(R.string.stop), stop)
                .build())
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        notifications.cancel(ID)
        super.onDestroy()
    }

    companion object {
        const val ACTION_STOP = "com.velnebex.kiviremote.STOP"
        private const val CHANNEL = "showing_on_tv"
        private const val ID = 1
    }
}
