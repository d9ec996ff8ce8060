package com.velnebex.kiviremote.presentation.home.recentdevices

import android.arch.lifecycle.m
import com.velnebex.kiviremote.persistence.AppDatabase
import com.velnebex.kiviremote.presentation.base.BaseViewModel
import unnamed.NsdHelper
import unnamed.NsdServiceInfoWrapper
import unnamed.RecentDevice
import unnamed.Timber
import unnamed.applyIoMainSchedulers
import unnamed.bgn

class RecentDevicesViewModel(
        private val router: bgn,
        private val database: AppDatabase,
        private val nsdHelper: NsdHelper
) : BaseViewModel() {

    val onlineDevices = m<Set<NsdServiceInfoWrapper>>()
    val recentDevices = m<List<RecentDevice>>()

    fun openDeviceSearch() = router.c("device_search_screen")
    fun navigateBack() = router.b()
    fun openRecentDevice(data: RecentDevice) = router.a("recent_device_screen", data)

    fun loadRecentDevices() {
        // The subscription is kept in disposables so it ends with the view model; errors are only
        // logged, and recentDevices keeps its last value.
        disposables += database.recentDeviceDao().all.applyIoMainSchedulers()
                .subscribe({ recentDevices.a(it) }, { t -> Timber.e(t, t.message) })
    }

    fun loadOnlineDevices() {
        // Each emission replaces the whole online set rather than merging into it.
        disposables += nsdHelper.nsdRelay
                .subscribe({ onlineDevices.a(it as Set<NsdServiceInfoWrapper>) }, { e -> Timber.e(e, e.message) })
    }
}
