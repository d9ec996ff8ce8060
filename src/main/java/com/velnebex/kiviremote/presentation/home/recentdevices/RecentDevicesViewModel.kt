/*
 * Links the recent devices screen to navigation, the stored device list and network service
 * discovery. loadRecentDevices posts each list from the DAO's all stream into recentDevices.
 * loadOnlineDevices posts each set emitted by nsdHelper.nsdRelay into onlineDevices. Both
 * subscriptions are added to disposables, and their errors are only logged.
 */
package com.velnebex.kiviremote.presentation.home.recentdevices

import android.arch.lifecycle.MutableLiveData
import com.velnebex.kiviremote.persistence.AppDatabase
import com.velnebex.kiviremote.presentation.base.BaseViewModel
import unnamed.NsdHelper
import unnamed.NsdServiceInfoWrapper
import unnamed.RecentDevice
import unnamed.Router
import unnamed.applyIoMainSchedulers
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class RecentDevicesViewModel(
        private val router: Router,
        private val database: AppDatabase,
        private val nsdHelper: NsdHelper
) : BaseViewModel() {

    val onlineDevices = MutableLiveData<Set<NsdServiceInfoWrapper>>()
    val recentDevices = MutableLiveData<List<RecentDevice>>()

    fun openDeviceSearch() = router.newRootScreen("device_search_screen")
    fun navigateBack() = router.exit()
    fun openRecentDevice(data: RecentDevice) = router.navigateTo("recent_device_screen", data)

    /**
     * Each call adds another subscription, so calling this twice posts every list twice.
     */
    fun loadRecentDevices() {
        disposables += database.recentDeviceDao.all.applyIoMainSchedulers()
                .subscribe({ recentDevices.postValue(it) }, { t -> Timber.e(t, t.message) })
    }

    fun loadOnlineDevices() {
        disposables += nsdHelper.nsdRelay
                .subscribe({ onlineDevices.postValue(it) }, { e -> Timber.e(e, e.message) })
    }
}
