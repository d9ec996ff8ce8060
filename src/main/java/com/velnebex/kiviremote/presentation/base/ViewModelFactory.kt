/*
 * Builds the view model of each screen by matching the requested class and passing it only the
 * shared services it needs: router, database, NSD helper, UPnP manager, gateway, preferences and
 * string provider. ViewModelProviders calls create only when its store holds no instance of that
 * class for the owner. Each screen therefore keeps one view model across configuration changes,
 * and the factory itself holds no per-screen state.
 */
package com.velnebex.kiviremote.presentation.base

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.content.SharedPreferences
import com.velnebex.kiviremote.persistence.AppDatabase
import com.velnebex.kiviremote.presentation.home.HomeViewModel
import com.velnebex.kiviremote.presentation.home.apps.AppsViewModel
import com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchViewModel
import com.velnebex.kiviremote.presentation.home.directories.DirectoriesViewModel
import com.velnebex.kiviremote.presentation.home.gallery.GalleryViewModel
import com.velnebex.kiviremote.presentation.home.main.MainFragmentViewModel
import com.velnebex.kiviremote.presentation.home.media.MediaViewModel
import com.velnebex.kiviremote.presentation.home.ports.PortsViewModel
import com.velnebex.kiviremote.presentation.home.recentdevice.RecentDeviceViewModel
import com.velnebex.kiviremote.presentation.home.recentdevices.RecentDevicesViewModel
import com.velnebex.kiviremote.presentation.home.remotecontrol.RemoteControlViewModel
import com.velnebex.kiviremote.presentation.home.touchpad.TouchpadViewModel
import unnamed.BitmapLruCache
import unnamed.ContextStringProvider
import unnamed.Gateway
import unnamed.NsdHelper
import unnamed.Router
import unnamed.UpnpManager

/**
 * Creates every view model of the app from the injected values.
 */
class ViewModelFactory(private val database: AppDatabase,
                       bitmapLruCache: BitmapLruCache,
                       private val router: Router,
                       private val upnpManager: UpnpManager,
                       private val gateway: Gateway,
                       private val nsdHelper: NsdHelper,
                       private val preferences: SharedPreferences,
                       private val stringProvider: ContextStringProvider) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because each branch builds exactly the class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // The UPnP manager becomes HomeViewModel's public manager, which HomeActivity's player
        // panel drives directly.
        HomeViewModel::class.java -> HomeViewModel(router, gateway, nsdHelper, preferences, upnpManager)
        DeviceSearchViewModel::class.java -> DeviceSearchViewModel(router, database, nsdHelper)
        MainFragmentViewModel::class.java -> MainFragmentViewModel(router, upnpManager)
        RemoteControlViewModel::class.java -> RemoteControlViewModel(router)
        TouchpadViewModel::class.java -> TouchpadViewModel(router)
        // The only view model given the string provider, used for the apps list.
        AppsViewModel::class.java -> AppsViewModel(database, preferences, stringProvider)
        MediaViewModel::class.java -> MediaViewModel(router, upnpManager)
        DirectoriesViewModel::class.java -> DirectoriesViewModel(router, upnpManager)
        GalleryViewModel::class.java -> GalleryViewModel(upnpManager)
        PortsViewModel::class.java -> PortsViewModel(router)
        RecentDevicesViewModel::class.java -> RecentDevicesViewModel(router, database, nsdHelper)
        // Needs only the database, with no router, so it cannot navigate on its own.
        RecentDeviceViewModel::class.java -> RecentDeviceViewModel(database)
        else -> throw IllegalArgumentException("Unknown view model $modelClass")
    } as T
}
