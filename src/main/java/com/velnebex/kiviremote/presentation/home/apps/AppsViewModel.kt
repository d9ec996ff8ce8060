/*
 * Keeps the apps screen's list and its refresh flag. The list comes only from the app table. One
 * subscription copies every emission of the table into apps. A second subscription answers each
 * AppsEvent by rewriting that table on an I/O thread. requestApps sets refreshing and posts a
 * REQUEST_APPS action, and the flag is cleared only when an AppsEvent is handled.
 */
package com.velnebex.kiviremote.presentation.home.apps

import android.arch.lifecycle.MutableLiveData
import android.content.SharedPreferences
import com.velnebex.kiviremote.R
import com.velnebex.kiviremote.persistence.AppDatabase
import com.velnebex.kiviremote.presentation.base.BaseViewModel
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import unnamed.AppInfo
import unnamed.AppsEvent
import unnamed.ContextStringProvider
import unnamed.EventBus
import unnamed.ObservableValue
import unnamed.RemoteAction
import unnamed.SendActionEvent
import unnamed.applyIoMainSchedulers
import unnamed.displayName
import unnamed.stringPreference

/**
 * The TV's apps: the stored list shows at once, and each reply to REQUEST_APPS replaces it.
 */
class AppsViewModel(private val database: AppDatabase,
                    preferences: SharedPreferences,
                    stringProvider: ContextStringProvider) : BaseViewModel() {

    /**
     * Read once, in init, to build the title.
     */
    private val currentConnection by preferences.stringPreference("unidentified", "current_connection")

    val title = ObservableValue<String>()
    val apps = MutableLiveData<List<AppInfo>>()
    val refreshing = MutableLiveData<Boolean>()

    init {
        title.value = stringProvider.getFormattedString(R.string.apps_on, displayName(currentConnection).toString())
        // apps.value is set directly, which LiveData allows only on the main thread.
        disposables += database.appDao.apps.applyIoMainSchedulers().subscribeBy(Timber::e) { apps.value = it }
        disposables += EventBus.observe(AppsEvent::class.java)
                .observeOn(Schedulers.io())
                .subscribeBy(Timber::e) {
                    // The table is cleared before saving, so apps missing from the new reply drop
                    // out. postValue is used because this runs on an I/O thread.
                    database.appDao.clear()
                    database.appDao.saveApps(it.apps)
                    refreshing.postValue(false)
                }
        // The first request goes out at construction, so opening the screen refreshes with no user
        // action.
        requestApps()
    }

    fun requestApps() {
        // The flag stays true until an AppsEvent is handled.
        refreshing.value = true
        EventBus.post(SendActionEvent(RemoteAction.REQUEST_APPS))
    }
}
