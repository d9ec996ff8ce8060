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
import android.provider.Settings
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.view.View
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

/**
 * The app's only activity: hosts every screen in one container, the connection indicator and the
 * sliding player panel.
 */
class HomeActivity : BaseActivity(), BackPressRegistry {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: HomeActivityBinding
    private lateinit var viewModel: HomeViewModel
    private val backPressListeners = ArrayList<BackPressRegistry.BackPressListener>()
    private val networkChangeReceiver = NetworkChangeReceiver()
    private var snackbar: Snackbar? = null

    /**
     * True while the player panel is open, so lists can leave room below them.
     */
    val paddingLiveData = MutableLiveData<Boolean>()

    override fun initView() {
        activityComponent.inject(this)
        setContentView(R.layout.home_activity)
        binding = HomeActivityBinding.bind((findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0),
                DataBindingUtil.getDefaultComponent())
        binding.activityHomeContainer.background = ResourcesCompat.getDrawable(resources,
                if (App.isDarkMode()) R.drawable.shape_gradient_black else R.drawable.shape_gradient_white, null)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)
        viewModel.connected.observe(this, Observer { showConnection(it != false) })
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        if (supportFragmentManager.findFragmentById(R.id.activity_home_container) == null) {
            viewModel.start()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        viewModel.setNavigator(router)
    }

    override fun onPause() {
        viewModel.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        unregisterReceiver(networkChangeReceiver)
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (backPressListeners.none { it.onBackPressed() }) {
            super.onBackPressed()
        }
    }

    fun addBackPressListener(listener: BackPressRegistry.BackPressListener): BackPressRegistry {
        backPressListeners += listener
        return this
    }

    override fun removeBackPressListener(backPressListener: BackPressRegistry.BackPressListener) {
        backPressListeners -= backPressListener
    }

    private fun showConnection(connected: Boolean) {
        binding.disconnectStatusIndicator.visibility = if (connected) View.GONE else View.VISIBLE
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

    fun setCurrentMedia(url: String?, imageUrl: String?, position: Int, type: GalleryFragment.MediaType) {
    }

    fun openPreview() {
    }

    fun hasStoragePermission() =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * Explains that media needs the storage permission and offers the app's settings to grant it.
     */
    fun showStoragePermissionDenied() {
        Snackbar.make(binding.activityHomeContainer, R.string.storage_permission_denied, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings) {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }
                .show()
    }
}
