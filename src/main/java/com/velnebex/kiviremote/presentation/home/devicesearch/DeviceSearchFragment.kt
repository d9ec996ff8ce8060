/*
 * Drives the device-search screen. The screen has a no-Wi-Fi panel with a settings button, a
 * searching spinner, a single-TV panel and a list of TVs. Both the view model's device list and
 * each NetworkStateEvent lead to show(). show() re-reads the current network and the cached
 * devices and sets every panel's visibility in one pass. Connecting goes back to the view model,
 * either from the single-TV button or from the adapter's selected row.
 */
package com.velnebex.kiviremote.presentation.home.devicesearch

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnebex.kiviremote.presentation.base.BaseFragment
import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import com.velnebex.kiviremote.presentation.home.HomeActivity
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber
import unnamed.EventBus
import unnamed.HomeFragmentBinding
import unnamed.NetworkStateEvent
import unnamed.NsdServiceInfoWrapper
import unnamed.displayName

/**
 * Lists the TVs found on the Wi-Fi: one TV gets its own Connect button, several a list to pick
 * from. Without Wi-Fi it offers the Wi-Fi settings instead.
 */
class DeviceSearchFragment : BaseFragment() {

    /**
     * A lateinit field that Java writes directly; it must be set before onViewCreated builds the
     * view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: DeviceSearchViewModel
    private lateinit var binding: HomeFragmentBinding
    private val adapter = DeviceSearchAdapter()
    /**
     * Keeps the last list from the view model, so show() can also run on a network change that
     * brings no new devices. It is empty until the first emission, which shows the spinner.
     */
    private var devices: List<NsdServiceInfoWrapper> = emptyList()

    override fun setupScreen() {
        presenter.injectDeviceSearch(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).prepareToolbar()
        // ViewModelProviders returns the same DeviceSearchViewModel for this fragment across
        // configuration changes, so the search and its subscription survive rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[DeviceSearchViewModel::class.java]
        binding.devicesContainer.layoutManager = LinearLayoutManager(activity)
        binding.devicesContainer.adapter = adapter
        binding.wifiSettings.setOnClickListener { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
        // Does nothing when no row is selected.
        binding.multipleDeviceConnect.setOnClickListener { adapter.getSelectedDevice()?.let { viewModel.connect(it) } }
        viewModel.devices.observe(this, Observer {
            // A null value counts as no devices.
            devices = it.orEmpty()
            adapter.setDevices(devices)
            show()
        })
        // Network changes do not pass through the view model, so they call show() directly.
        subscriptions.add(EventBus.observe(NetworkStateEvent::class.java).subscribeBy(Timber::e) { show() })
        // Runs once up front, so the panels match the network before any emission arrives.
        show()
    }

    // Without Wi-Fi only the way to the Wi-Fi settings shows; with it, the search or the TVs found.
    private fun show() {
        val context = activity!!.applicationContext
        val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // Only a connected Wi-Fi network counts. Mobile data, no network, or a Wi-Fi network that
        // is not connected all show the settings panel.
        val wifi = network?.isConnected == true && network.type == ConnectivityManager.TYPE_WIFI
        visible(wifi, binding.wifiIcon, binding.connectedToLabel, binding.wifiNameContainer)
        visible(!wifi, binding.wifiNotAvailableContainer, binding.wifiSettings)
        // With Wi-Fi, the three conditions exclude each other. For example, 0 devices shows the
        // spinner, 1 shows the single panel, and 3 shows the list.
        visible(wifi && devices.isEmpty(), binding.searchProgressContainer)
        visible(wifi && devices.size == 1, binding.singleDeviceContainer, binding.singleDeviceConnect)
        visible(wifi && devices.size > 1, binding.devicesContainer, binding.multipleDeviceConnect)
        if (wifi) {
            // WifiManager gives a UTF-8 SSID wrapped in double quotes, and trim('"') strips them.
            // A null connectionInfo leaves the text null.
            binding.wifiName.text = (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo?.ssid?.trim('"')
        }
        // The button is rebound on every call, so it always connects to the current devices[0].
        // This also runs without Wi-Fi, while the panel is hidden.
        if (devices.size == 1) {
            binding.singleDeviceTitle.text = displayName(devices[0].serviceName)
            binding.singleDeviceConnect.setOnClickListener { viewModel.connect(devices[0]) }
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden panels take no space in the layout.
     */
    private fun visible(visible: Boolean, vararg views: View) {
        views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }
}
