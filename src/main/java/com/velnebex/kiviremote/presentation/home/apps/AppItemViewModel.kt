/*
 * Posts a launch event carrying the tapped app's package name onto the event bus; all rows share
 * one instance.
 */
package com.velnebex.kiviremote.presentation.home.apps

import android.graphics.Bitmap
import unnamed.EventBus
import unnamed.LaunchAppEvent

/**
 * Launches the tapped app on the TV.
 */
class AppItemViewModel {

    /**
     * One row of the apps list: the app and its decoded icon.
     */
    class AppItemModel(val app: AppInfo, val icon: Bitmap?)

    fun onAppClick(app: AppInfo?) {
        /**
         * When the app or its package name is null, nothing is posted.
         */
        app?.packageName?.let { EventBus.post(LaunchAppEvent(it)) }
    }
}
