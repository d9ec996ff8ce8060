/*
 * Forwards the media screen's calls to UpnpManager (loading toggles, content load, item opening)
 * and to Router for the directories screen; manager stays public so the fragment can register its
 * content callback and store results.
 */
package com.velnebex.kiviremote.presentation.home.media

import com.velnebex.kiviremote.presentation.base.BaseViewModel
import unnamed.Router
import unnamed.UpnpManager

class MediaViewModel(private val router: Router,
                     val manager: UpnpManager) : BaseViewModel() {

    fun stopLoading() {
        manager.stopLoading()
    }

    fun startLoading() {
        manager.startLoading()
    }

    fun loadContent() {
        manager.getDevice().getContent().load()
    }

    fun openItem(id: String, filter: String?) {
        manager.openItem(id, filter)
    }

    fun openDirectoriesScreen() {
        router.navigateTo("directories_screen")
    }

}
