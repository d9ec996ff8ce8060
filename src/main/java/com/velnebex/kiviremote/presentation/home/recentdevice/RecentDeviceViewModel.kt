package com.velnebex.kiviremote.presentation.home.recentdevice

import com.velnebex.kiviremote.persistence.AppDatabase
import com.velnebex.kiviremote.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.RecentDevice

class RecentDeviceViewModel(val database: AppDatabase) : BaseViewModel() {

    suspend fun saveDevice(device: RecentDevice) {
        // Runs the insert on the IO dispatcher, so a caller on the UI thread suspends instead of
        // blocking.
        withContext(Dispatchers.IO) { database.recentDeviceDao.insert(device) }
    }

}
