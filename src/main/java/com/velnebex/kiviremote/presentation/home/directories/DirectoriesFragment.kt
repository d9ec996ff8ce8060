/*
 * Lists the folders of the current UPnP category and opens one in the gallery. On the first view
 * creation it reads the category and that category's folders from the view model's UpnpManager and
 * hands them to DirectoriesAdapter. Choosing a folder writes its title, type and items back into
 * the same manager before navigating, so the gallery takes its content from that shared manager.
 */
package com.velnebex.kiviremote.presentation.home.directories

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnebex.kiviremote.presentation.base.BaseFragment
import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import com.velnebex.kiviremote.presentation.home.HomeActivity
import javax.inject.Inject
import unnamed.DirectoriesFragmentBinding
import unnamed.Directory
import unnamed.Folder
import unnamed.UpnpManager

/**
 * The folders of the chosen category with their counts and thumbnails; choosing one opens its
 * photos or videos in the gallery.
 */
class DirectoriesFragment : BaseFragment() {

    /**
     * A lateinit field that Java writes directly; it must be set before onViewCreated builds the
     * view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: DirectoriesViewModel
    private lateinit var binding: DirectoriesFragmentBinding

    /**
     * Read once: the manager's list is replaced by a folder's items when one is chosen.
     */
    private var folders: List<Directory>? = null

    override fun setupScreen() {
        presenter.injectDirectories(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DirectoriesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[DirectoriesViewModel::class.java]
        val manager = viewModel.uPnPManager
        val category = manager.getCategory()
        if (folders == null) {
            // Any category other than VIDEO reads the photo list. A null list becomes empty.
            folders = (if (category == UpnpManager.VIDEO) manager.getVideos() else manager.getPhotos()).orEmpty()
        }
        (activity as HomeActivity).apply {
            // The fragment's own toolbar becomes the activity's action bar, with the up arrow
            // shown and the title hidden.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
            }
        }
        binding.container.layoutManager = LinearLayoutManager(activity)
        // folders!! holds here, because the block above always sets it.
        binding.container.adapter = DirectoriesAdapter(category, ::openFolder).apply { directories = folders!! }
    }

    private fun openFolder(directory: Directory, title: String) {
        val manager = viewModel.uPnPManager
        // The cast requires each Directory's item to be a Folder; any other item throws
        // ClassCastException.
        val items = (directory.item() as Folder).items
        manager.setTitle(title)
        // The category follows the chosen folder's type. A video folder's items therefore go to
        // the video list and a photo folder's items to the photo list.
        manager.setCategory(directory.type())
        if (directory.type() == UpnpManager.VIDEO) manager.setVideos(items) else manager.setPhotos(items)
        // Navigation comes last, after the manager already holds the new title, category and
        // items.
        viewModel.navigateToGallery()
    }
}
