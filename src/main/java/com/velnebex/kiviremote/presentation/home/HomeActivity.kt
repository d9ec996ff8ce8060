/*
 * The single activity that hosts every screen in one container, shows the connection state and
 * drives the sliding media panel. initView injects the factory first, then gets HomeViewModel and
 * observes its connected flag for the indicator and snackbar, and its playback position for the
 * video progress bar. Fragments call the public methods to hide or collapse the panel and to show
 * the item put on the TV. The panel buttons act on viewModel.manager. A Handler runs the photo
 * slideshow as timed ticks. The navigator is attached to the gateway only between
 * onResumeFragments and onPause.
 */
package com.velnebex.kiviremote.presentation.home

import android.Manifest
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.view.View
import com.bumptech.glide.Glide
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.velnebex.kiviremote.App
import com.velnebex.kiviremote.R
import com.velnebex.kiviremote.presentation.base.BaseActivity
import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import com.velnebex.kiviremote.presentation.home.gallery.GalleryFragment
import com.velnebex.kiviremote.presentation.home.main.BackPressRegistry
import com.velnebex.kiviremote.receivers.NetworkChangeReceiver
import android.databinding.DataBindingUtil
import javax.inject.Inject
import unnamed.HomeActivityBinding
import unnamed.TimeUtils

/**
 * The app's only activity: hosts every screen in one container, the connection indicator and the
 * sliding player panel.
 */
class HomeActivity : BaseActivity(), BackPressRegistry {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: HomeActivityBinding
    private lateinit var viewModel: HomeViewModel
    /**
     * Back presses are offered to these in the order they were added.
     */
    private val backPressListeners = ArrayList<BackPressRegistry.BackPressListener>()
    private val networkChangeReceiver = NetworkChangeReceiver()
    private var snackbar: Snackbar? = null
    private val slideshow = Handler()
    private var slideshowRunning = false
    /**
     * Stays true from setCurrentMedia until close, and lets setAppsMode bring the panel back.
     */
    private var mediaShown = false
    /**
     * Tracks only the video play or pause state; the slideshow has its own flag.
     */
    private var playing = false

    /**
     * True while the player panel is open, so lists can leave room below them.
     */
    val paddingLiveData = MutableLiveData<Boolean>()

    override fun initView() {
        // Injection must come first, because viewModelFactory is read a few lines down.
        activityComponent.inject(this)
        setContentView(R.layout.home_activity)
        // Binds the first child of the content frame, which is the root that setContentView has
        // just inflated from home_activity.
        binding = HomeActivityBinding.bind((findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0),
                DataBindingUtil.getDefaultComponent())
        binding.activityHomeContainer.background = ResourcesCompat.getDrawable(resources,
                if (App.isDarkMode()) R.drawable.shape_gradient_black else R.drawable.shape_gradient_white, null)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)
        // A null value counts as connected, so the indicator stays hidden until a false arrives.
        viewModel.connected.observe(this, Observer { showConnection(it != false) })
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        bindPlayer()
        // The container is empty only on a fresh start; after recreation the fragments come back
        // on their own, so the first screen is not pushed again.
        if (supportFragmentManager.findFragmentById(R.id.activity_home_container) == null) {
            viewModel.start()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // From here until onPause, navigation commands reach this activity.
        viewModel.setNavigator(router)
    }

    override fun onPause() {
        viewModel.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        // Dropping a pending tick keeps it from touching the binding after the activity is
        // destroyed.
        slideshow.removeCallbacks(slideshowTick)
        unregisterReceiver(networkChangeReceiver)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // none stops at the first listener that returns true, so later listeners are not asked and
        // the activity does not go back.
        if (backPressListeners.none { it.onBackPressed() }) {
            super.onBackPressed()
        }
    }

    fun addBackPressListener(listener: BackPressRegistry.BackPressListener): BackPressRegistry {
        backPressListeners += listener
        // Returns the registry so the caller can later remove the listener.
        return this
    }

    override fun removeBackPressListener(backPressListener: BackPressRegistry.BackPressListener) {
        backPressListeners -= backPressListener
    }

    private fun showConnection(connected: Boolean) {
        binding.disconnectStatusIndicator.visibility = if (connected) View.GONE else View.VISIBLE
        // Dismissing first keeps at most one connection snackbar on screen. The indefinite
        // snackbar stays until a connected value replaces it with null.
        snackbar?.dismiss()
        snackbar = if (connected) null else Snackbar.make(binding.activityHomeContainer, R.string.connection_lost, Snackbar.LENGTH_INDEFINITE).apply { show() }
    }

    /**
     * The remote and touchpad tabs have no use for the player panel, so it hides.
     */
    fun setRemoteMode() {
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
    }

    /**
     * The apps and media tabs show the player panel while something is shown on the TV.
     */
    fun setAppsMode() {
        // Only a hidden panel is collapsed; an expanded one is left as it is.
        if (mediaShown && binding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.HIDDEN) {
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
    }

    /**
     * The screen brings its own toolbar, so the activity's one stays hidden.
     */
    fun prepareToolbar() {
        binding.toolbar.root.visibility = View.GONE
    }

    /**
     * The device list fills the screen, so the player panel hides.
     */
    fun onRecentDevicesShown() {
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
    }

    /**
     * Shows in the player panel the item the media side has just put on the TV.
     */
    fun setCurrentMedia(url: String?, imageUrl: String?, position: Int, type: GalleryFragment.MediaType) {
        val render = binding.layoutRender
        val video = type == GalleryFragment.MediaType.VIDEO
        // The title comes from the manager's current item, not from the arguments.
        val title = viewModel.manager.current()?.title
        render.title.text = title
        render.previewTitle.text = title
        // The counter is one-based: position 0 of 12 items gives 1 and 12 in the counter string.
        render.counter.text = getString(R.string.counter, position + 1, viewModel.manager.count())
        listOf(render.preview, render.previewThumbnail, render.backgroundPreview).forEach { Glide.with(this).load(imageUrl).into(it) }
        // Videos show the time bar and labels, and photos show the slideshow bar in the same
        // place; INVISIBLE keeps the layout from shifting when they swap.
        listOf(render.progress, render.elapsed, render.remaining).forEach { it.visibility = if (video) View.VISIBLE else View.INVISIBLE }
        listOf(render.slideshowProgress, render.slideshowProgressBackground).forEach { it.visibility = if (video) View.INVISIBLE else View.VISIBLE }
        render.progress.progress = 0
        render.elapsed.text = TimeUtils.formatDuration(0)
        render.remaining.text = null
        // A newly shown video counts as playing and a photo does not, until play() or the
        // slideshow changes that.
        playing = video
        showPlaying()
        mediaShown = true
        if (binding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.HIDDEN) {
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
    }

    fun openPreview() {
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    private fun bindPlayer() {
        val render = binding.layoutRender
        binding.slidingPanel.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
            }

            override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
                // Any state except HIDDEN, including collapsed, asks the lists for bottom room.
                paddingLiveData.value = newState != SlidingUpPanelLayout.PanelState.HIDDEN
            }
        })
        // Each action has a button in the collapsed header and one in the expanded view, and both
        // share a handler.
        listOf(render.play, render.panelPlay).forEach { it.setOnClickListener { play() } }
        // next and previous report whether the position moved; at either end nothing is redrawn.
        listOf(render.next, render.panelNext).forEach { it.setOnClickListener { if (viewModel.manager.next()) showCurrent() } }
        listOf(render.previous, render.panelPrevious).forEach { it.setOnClickListener { if (viewModel.manager.previous()) showCurrent() } }
        listOf(render.panelClose, render.panelCloseClick).forEach { it.setOnClickListener { close() } }
        render.showHide.setOnClickListener {
            // Toggles between expanded and collapsed, so a collapsed panel opens fully.
            binding.slidingPanel.panelState = if (binding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.EXPANDED)
                SlidingUpPanelLayout.PanelState.COLLAPSED else SlidingUpPanelLayout.PanelState.EXPANDED
        }
        viewModel.position.observe(this, Observer {
            // A null event is skipped.
            it ?: return@Observer
            // The bar runs from 0 to the duration. For example, duration 90000 and elapsed 30000
            // set progress to 30000 and format 60000 as the remaining time.
            render.progress.max = it.duration.toInt()
            render.progress.progress = it.elapsed.toInt()
            render.elapsed.text = TimeUtils.formatDuration(it.elapsed)
            render.remaining.text = TimeUtils.formatDuration(it.duration - it.elapsed)
        })
    }

    private fun showCurrent() {
        val manager = viewModel.manager
        // Without a current media object nothing changes.
        val item = manager.current()?.mediaObject ?: return
        // stopSlideshow clears the flag, so it is saved first. The restart then gives the new
        // photo a full interval, with the bar back at zero.
        val slideshowWasRunning = slideshowRunning
        stopSlideshow()
        setCurrentMedia(item.url, item.imageUrl, manager.position(), manager.mediaType())
        if (slideshowWasRunning) startSlideshow()
    }

    // A video pauses and resumes on the TV; photos run as a slideshow through their folder.
    private fun play() {
        if (viewModel.manager.mediaType() == GalleryFragment.MediaType.VIDEO) {
            // The same pause call serves both directions; only the local flag and icons flip.
            viewModel.manager.pause()
            playing = !playing
            showPlaying()
        } else if (slideshowRunning) {
            stopSlideshow()
        } else {
            startSlideshow()
        }
    }

    private fun showPlaying() {
        // One pause icon stands for a playing video and for a running slideshow.
        val icon = if (playing || slideshowRunning) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        binding.layoutRender.play.setImageResource(icon)
        binding.layoutRender.panelPlay.setImageResource(icon)
    }

    private val slideshowTick = object : Runnable {
        override fun run() {
            val bar = binding.layoutRender.slideshowProgress
            // Each tick adds a fiftieth of the bar. With max 1000, the bar grows by 20 every 100
            // ms and is full after 50 ticks, which is 5 seconds.
            bar.progress += bar.max / SLIDESHOW_STEPS
            if (bar.progress < bar.max) {
                slideshow.postDelayed(this, SLIDESHOW_MILLIS / SLIDESHOW_STEPS)
            } else if (viewModel.manager.next()) {
                showCurrent()
            } else {
                stopSlideshow()
            }
        }
    }

    private fun startSlideshow() {
        slideshowRunning = true
        binding.layoutRender.slideshowProgress.progress = 0
        showPlaying()
        // The first tick waits a full step, so the bar starts growing after 100 ms.
        slideshow.postDelayed(slideshowTick, SLIDESHOW_MILLIS / SLIDESHOW_STEPS)
    }

    private fun stopSlideshow() {
        slideshowRunning = false
        // Removes any queued tick, so a stopped slideshow cannot advance.
        slideshow.removeCallbacks(slideshowTick)
        binding.layoutRender.slideshowProgress.progress = 0
        showPlaying()
    }

    private fun close() {
        stopSlideshow()
        viewModel.manager.stop()
        // With mediaShown false, setAppsMode will not bring the panel back until new media is
        // shown.
        mediaShown = false
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
    }

    fun hasStoragePermission() =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * Explains that media needs the storage permission and offers the app's settings to grant it.
     */
    fun showStoragePermissionDenied() {
        Snackbar.make(binding.activityHomeContainer, R.string.storage_permission_denied, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings) {
                    // A package URI with this app's name opens its own details page in system
                    // settings, where storage can be granted.
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }
                .show()
    }

    companion object {
        /**
         * Each photo stays 5000 ms, split into 50 steps of 100 ms.
         */
        private const val SLIDESHOW_MILLIS = 5000L
        private const val SLIDESHOW_STEPS = 50
    }
}
