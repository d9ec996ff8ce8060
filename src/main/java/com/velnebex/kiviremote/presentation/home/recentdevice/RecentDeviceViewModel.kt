package com.velnebex.kiviremote.presentation.home.recentdevice

import com.velnebex.kiviremote.persistence.AppDatabase
import com.velnebex.kiviremote.presentation.base.BaseViewModel
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.withContext
import unnamed.RecentDevice

class RecentDeviceViewModel(val database: AppDatabase) : BaseViewModel() {

    suspend fun saveDevice(device: RecentDevice) {
        // Runs the insert on CommonPool, so a caller on the UI thread suspends instead of
        // blocking.
        withContext(CommonPool) { database.recentDeviceDao.insert(device) }
    }

}
