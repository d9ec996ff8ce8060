/*
 * Holds the TVs found by NSD and carries out a connection to one of them. Each emission from the
 * NSD relay is copied to a list and posted to devices for the fragment. connect first arms a
 * one-shot listener for a snackbar-hide event and only then posts the ConnectEvent, so a quick
 * answer cannot be missed. When that hide event arrives, the device is saved on an I/O thread and
 * the router switches to the main screen.
 */
package com.velnebex.kiviremote.presentation.home.devicesearch

import android.arch.lifecycle.MutableLiveData
import com.velnebex.kiviremote.persistence.AppDatabase
import com.velnebex.kiviremote.presentation.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import unnamed.ChangeSnackbarStateEvent
import unnamed.ConnectEvent
import unnamed.EventBus
import unnamed.NsdHelper
import unnamed.NsdServiceInfoWrapper
import unnamed.NsdServiceModel
import unnamed.RecentDevice
import unnamed.Router

/**
 * The TVs NSD finds, and the connection to the one chosen: once it is open the TV is saved among
 * the recent devices and the main screen opens.
 */
class DeviceSearchViewModel(private val router: Router,
                            private val database: AppDatabase,
                            nsdHelper: NsdHelper) : BaseViewModel() {

    val devices = MutableLiveData<List<NsdServiceInfoWrapper>>()

    init {
        // postValue because the relay may emit off the main thread. toList hands the fragment its
        // own copy.
        disposables += nsdHelper.nsdRelay.subscribeBy(Timber::e) { devices.postValue(it.toList()) }
    }

    fun connect(device: NsdServiceInfoWrapper) {
        val service = device.service
        // Only the first hide event counts; take(1) then ends the chain. Each connect call adds
        // one more such listener to disposables.
        disposables += EventBus.observe(ChangeSnackbarStateEvent::class.java)
                .filter { it.hide }
                .take(1)
                .observeOn(Schedulers.io())
                .doOnNext { saveDevice(service.serviceName) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(Timber::e) { router.newRootScreen("main_screen") }
        EventBus.post(ConnectEvent(NsdServiceModel(service.host, service.port, service.serviceName)))
    }

    // One row per actual_name: a TV connected to before keeps its row and its custom name.
    private fun saveDevice(actualName: String) {
        with(database.recentDeviceDao) {
            // blockingFirst waits for the DAO's first list of all rows. A name not yet present is
            // stored with null as its second field.
            if (all.blockingFirst().none { it.actualName == actualName }) {
                insert(RecentDevice(actualName, null))
            }
        }
    }
}
