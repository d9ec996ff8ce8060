/*
 * Shows the media of the category reported by the view model's manager in a RecyclerView, using
 * either a one-column list with VideoAdapter or a three-column grid with ImageAdapter, depending
 * on that category. Taps in either adapter come back through render, which records the selection
 * in the manager and then asks HomeActivity to set the current media and open the preview. The
 * list's bottom padding follows the activity's paddingLiveData for as long as the view exists.
 * presenter.injectGallery in setupScreen fills viewModelFactory, and it must be set before
 * onViewCreated reads it.
 */
package com.velnebex.kiviremote.presentation.home.gallery

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnebex.kiviremote.R
import com.velnebex.kiviremote.presentation.base.BaseFragment
import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import com.velnebex.kiviremote.presentation.home.HomeActivity
import javax.inject.Inject
import unnamed.DirectoryThumbnails
import unnamed.GalleryFragmentBinding
import unnamed.ImageInfo
import unnamed.MediaItem
import unnamed.VideoInfo
import unnamed.dpToPx

class GalleryFragment : BaseFragment() {

    enum class MediaType {
        IMAGE, VIDEO
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: GalleryViewModel
    private lateinit var binding: GalleryFragmentBinding

    /**
     * Kept in a field so that onDestroyView can remove this same instance, since LiveData matches
     * observers by identity.
     */
    private val paddingObserver = Observer<Boolean>(this::modifyPadding)

    override fun setupScreen() {
        presenter.injectGallery(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GalleryFragmentBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model and its manager reference live as long as the
        // fragment, not the activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GalleryViewModel::class.java)
        (activity as HomeActivity).paddingLiveData.observe(activity as HomeActivity, paddingObserver)

        binding.galleryTitle.text = viewModel.getManager().getTitle()
        (activity as HomeActivity).apply {
            // The fragment's own toolbar becomes the activity's action bar. Its built-in title is
            // hidden because galleryTitle shows the title, and the up arrow is enabled.
            setSupportActionBar(binding.galleryToolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }
        }

        // The category is reported by its display title
        when (viewModel.getManager().getCategory()) {
            "\u0410\u0443\u0434\u0438\u043e" -> {
            }
            "\u0412\u0438\u0434\u0435\u043e" -> {
                // The thumbnail set is looked up once here, and the adapter matches it to the
                // manager's items by name on each bind.
                binding.galleryContainer.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                val videoSet = DirectoryThumbnails.getVideoThumbnails(activity as Context)

                binding.galleryContainer.adapter = VideoAdapter(videoSet, viewModel.getManager().getVideos(), R.layout.gallery_video_item, this::render)
                binding.galleryContainer.setHasFixedSize(true)
            }
            "\u0424\u043e\u0442\u043e" -> {
                // The vertical constant comes from LinearLayoutManager, which GridLayoutManager
                // extends; each row holds three cells.
                binding.galleryContainer.layoutManager = GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false)
                val imageSet = DirectoryThumbnails.getImageThumbnails(activity as Context)

                binding.galleryContainer.adapter = ImageAdapter((activity as HomeActivity).applicationContext, imageSet, viewModel.getManager().getPhotos(), R.layout.gallery_image_item, this::render)
                binding.galleryContainer.setHasFixedSize(true)
            }
        }
    }

    /**
     * The observer was registered with the activity as owner, which outlives this view, so without
     * this call modifyPadding would keep running against a binding from a destroyed view.
     */
    override fun onDestroyView() {
        (activity as HomeActivity).paddingLiveData.removeObserver(paddingObserver)
        super.onDestroyView()
    }

    /**
     * Both adapters use this as their callback; the image adapter passes a null videoSet and the
     * video adapter a null imageSet. The manager records the selection before the activity gets
     * the matched thumbnail url, or the item's own imageUrl, and opens the preview.
     */
    private fun render(mediaItem: MediaItem, imageUrl:String?, itemPosition:Int, imageSet: Set<ImageInfo>?, videoSet: Set<VideoInfo>?, mediaType: MediaType) {
        viewModel.openItem(mediaItem, itemPosition, imageSet, videoSet, mediaType)
        (activity as HomeActivity).apply {
            setCurrentMedia(mediaItem.url, imageUrl, itemPosition, mediaType)
            openPreview()
        }
    }

    /**
     * A null value leaves the padding unchanged. True adds 64 dp of bottom padding, converted to
     * pixels by dpToPx, so the last row can scroll clear of the panel; false removes it.
     */
    private fun modifyPadding(panelShown: Boolean?) {
        panelShown?.also { shown ->
            if (shown) {
                binding.galleryContainer.setPadding(0, 0, 0, dpToPx(64))
            } else {
                binding.galleryContainer.setPadding(0, 0, 0, 0)
            }
        }
    }
}
