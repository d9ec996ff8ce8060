/*
 * A thin view model that exposes its UpnpManager to the fragment and forwards a tapped item to
 * manager.selectItem, always passing true as the last argument.
 */
package com.velnebex.kiviremote.presentation.home.gallery

import com.velnebex.kiviremote.presentation.base.BaseViewModel
import unnamed.ImageInfo
import unnamed.MediaItem
import unnamed.UpnpManager
import unnamed.VideoInfo

class GalleryViewModel(
        private val manager: UpnpManager
) : BaseViewModel() {


    fun openItem(mediaItem: MediaItem, itemPosition:Int, imageSet: Set<ImageInfo>?, videoSet: Set<VideoInfo>?, mediaType: GalleryFragment.MediaType) {
        manager.selectItem(mediaItem, itemPosition, mediaType, imageSet, videoSet, true)
    }

    fun getManager() = manager
}
