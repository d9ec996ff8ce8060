/*
 * Gives the directories screen a router and a UPnP manager; navigateToGallery asks the router for
 * "gallery_screen".
 */
package com.velnebex.kiviremote.presentation.home.directories

import com.velnebex.kiviremote.presentation.base.BaseViewModel
import unnamed.Router
import unnamed.UpnpManager

class DirectoriesViewModel(private val router: Router,
                           val uPnPManager: UpnpManager)
    : BaseViewModel() {

    fun navigateToGallery() {
        router.navigateTo("gallery_screen")
    }
}
