/*
 * Shows media directories from the UPnP manager and opens one once READ_EXTERNAL_STORAGE is
 * granted. The inner ContentLoader is registered as the manager's content callback. setContent
 * stores a list and call() applies it on the UI thread, so setContent has to come first. A first
 * entry with id "1" marks directory level, which fills the adapter. Any other list is items, which
 * are saved as photos or videos according to currentFilter, set in browseTo, before the
 * directories screen opens.
 */
package com.velnebex.kiviremote.presentation.home.media

import android.Manifest
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.velnebex.kiviremote.R
import com.velnebex.kiviremote.presentation.base.BaseFragment
import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import com.velnebex.kiviremote.presentation.home.HomeActivity
import javax.inject.Inject
import timber.log.Timber
import unnamed.ContentTask
import unnamed.Directory
import unnamed.MediaFragmentBinding

class MediaFragment : BaseFragment() {

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to run the pending callback.
         */
        const val PERMISSION_READ_EXTERNAL_CODE = 12233
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: MediaViewModel
    private lateinit var binding: MediaFragmentBinding
    private var currentFilter: String? = null
    /**
     * Holds the action to run after the permission dialog, and is checked with isInitialized
     * before it is invoked.
     */
    private lateinit var requestPermissionCallback: () -> Unit
    private val contentLoader: ContentTask = ContentLoader()

    /**
     * Lazy because it needs the activity; it is first created when onViewCreated sets the list
     * adapter.
     */
    private val contentAdapter by lazy {
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        MainContentAdapter(activity, inflater, ::browseTo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the fragment is created without a container.
        binding = MediaFragmentBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(MediaViewModel::class.java)
        viewModel.manager.setContentCallback(contentLoader)
        binding.mediaContainer.adapter = contentAdapter
    }

    override fun onResume() {
        super.onResume()
        viewModel.stopLoading()
    }

    override fun onPause() {
        viewModel.startLoading()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_READ_EXTERNAL_CODE -> {
                // An empty result, as from a cancelled request, counts as denied; any first result
                // other than denied counts as granted.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    if (::requestPermissionCallback.isInitialized) requestPermissionCallback.invoke()
                } else {
                    // A false result here, after a denial, usually means the user chose not to be
                    // asked again, so the activity shows its own notice.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        (activity as HomeActivity).showStoragePermissionDenied()
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

    override fun setupScreen() {
        presenter.injectMedia(this)
    }

    /**
     * Returns true only when the permission was already held and the callback ran at once. After a
     * request it returns false and the callback runs later, so the adapter shows no loader yet.
     */
    private fun withStoragePermission(callback: () -> Unit): Boolean {
        var isAllowed = false
        requestPermissionCallback = callback
        if (!(activity as HomeActivity).hasStoragePermission()) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_READ_EXTERNAL_CODE)
        } else {
            callback.invoke()
            isAllowed = true
        }
        return isAllowed
    }

    /**
     * currentFilter is set before loading, so the items that arrive later are saved under the
     * right category.
     */
    private fun browseTo(id: String, title: String?) = withStoragePermission {
        currentFilter = title
        viewModel.loadContent()
        viewModel.openItem(id, title)
    }

    inner class ContentLoader : ContentTask {
        private var content: ArrayList<Directory>? = null

        override fun call(): Any? {
            return loadContent()
        }

        override fun setContent(content: ArrayList<Directory>) {
            this.content = content
        }

        private fun loadContent(): Void? {
            Timber.d("Content size: ${content?.size}")

            activity?.runOnUiThread {
                // A null list also passes this check, since null is not 0; it then takes the items
                // branch, where nothing is stored and no navigation happens.
                if (content?.size != 0) {
                    val firstId = content?.get(0)?.item()?.id()
                    // Example: a first entry with id "1" is treated as the directory list, and
                    // Аудио entries are dropped before display.
                    if (firstId == "1") { //Content is Directory
                        contentAdapter.clear()
                        contentAdapter.addAll(content!!.filter { it.type() != "Аудио" }) //filter Audio dir
                        binding.mediaProgress.visibility = View.GONE
                    } else { //Content is Items
                        content?.forEach { Timber.d("Content title: ${it.type()}") }
                        when (currentFilter) {
                            "Фото" -> viewModel.manager.setPhotos(content ?: ArrayList())
                            "Видео" -> viewModel.manager.setVideos(content ?: ArrayList())
                        }
                        // Navigation happens only while the fragment is resumed.
                        if (isResumed && content != null) viewModel.openDirectoriesScreen()
                    }
                }
                // An empty result redraws the rows, which hides loaders and re-enables clicks in
                // getView, and warns the user.
                if (content?.size == 0 && contentAdapter.count != 0) {
                    contentAdapter.notifyDataSetChanged()
                    Toast.makeText(activity, R.string.empty_directory, Toast.LENGTH_SHORT).show()
                }
            }
            return null
        }
    }
}
