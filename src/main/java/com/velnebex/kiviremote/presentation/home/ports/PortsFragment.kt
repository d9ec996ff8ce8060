/*
 * Shows the TV's input ports and switches the TV to the one the user taps. A tap goes to the
 * adapter listener, which takes one of three paths: a home action for -11, an immediate local
 * update when the server version is below 19, or sending the change and waiting for confirmation.
 * Confirmation arrives through aspectObserver on viewModel.aspectData. That observer re-requests
 * aspects once a second until the selected port is reported active or the retries run out. It then
 * hides the refresh bar and shows the reported list. Taps need onViewCreated to have run first,
 * because viewModel and binding are lateinit.
 */
package com.velnebex.kiviremote.presentation.home.ports

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnebex.kiviremote.App
import com.velnebex.kiviremote.R
import com.velnebex.kiviremote.net.model.AspectMessage
import com.velnebex.kiviremote.presentation.base.BaseRemoteFragment
import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import com.velnebex.kiviremote.presentation.home.HomeActivity
import com.velnebex.kiviremote.presentation.home.tvsettings.TvSettingsState
import java.util.LinkedList
import javax.inject.Inject
import unnamed.DelayedRunner
import unnamed.GotAspectEvent
import unnamed.PortsFragmentBinding
import unnamed.RemoteAction
import unnamed.EventBus
import unnamed.SendActionEvent
import android.support.v4.content.res.ResourcesCompat

class PortsFragment : BaseRemoteFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: PortsViewModel
    private lateinit var binding: PortsFragmentBinding

    /**
     * This holds the last tapped port. It starts at -11, the same value the listener treats as
     * home.
     */
    private var selectedPort = -11

    /**
     * This counts the remaining re-requests while the screen waits for the selected port to be
     * reported active.
     */
    private var retryCount = 3

    private val portsAdapter by lazy {
        PortsAdapter(object : PortsAdapter.PortClickListener {
            override fun onPortSelected(port: Int) {
                // The count is reset before sending, so each tap gets three fresh retries.
                retryCount = 3
                selectedPort = port
                // -11 selects the home screen instead of an input port
                if (port == -11) {
                    applySelectedPort(port)
                    EventBus.post(SendActionEvent(RemoteAction.HOME_DOWN))
                    EventBus.post(SendActionEvent(RemoteAction.HOME_UP))
                    // After sending home down and then up, the fragment leaves the back stack.
                    fragmentManager?.popBackStack()
                } else {
                    // A missing aspect message counts as version 0 and so takes the immediate
                    // path.
                    val serverVersionCode = TvSettingsState.aspectMsg?.serverVersionCode ?: 0
                    // Below 19, the checkmark moves at once. From 19 on, the list changes only
                    // when aspectObserver accepts a reply.
                    if (serverVersionCode < 19) {
                        applySelectedPort(port)
                    } else {
                        sendPortChange(port)
                    }
                }
            }
        })
    }

    private val aspectObserver = Observer<GotAspectEvent> {
        // A null event or empty driver list triggers another request right away, with no delay and
        // without using up a retry.
        val ports = it?.getDrivers() ?: LinkedList()
        if (ports.isNotEmpty()) {
            ports.forEach { port ->
                if (port.isActive) {
                    // This check runs once for every active port in the reply. Example: the
                    // selected port is 5 and the reply shows port 2 active. A delayed request is
                    // scheduled and the count drops to 2. After three such replies the count is 0,
                    // and the next reply is shown whichever port is active.
                    if (port.portNum == selectedPort || retryCount == 0) {
                        binding.portsRefreshBar.visibility = View.GONE
                        portsAdapter.setPorts(ports)
                    } else {
                        // Selected port is not reported active yet: ask again a second later
                        DelayedRunner.postDelayed(1000){
                            viewModel.requestAspects()
                        }
                        retryCount--
                    }
                }
            }
        } else
            viewModel.requestAspects()
    }

    /**
     * The refresh bar shown here is hidden only in aspectObserver, once a reply is accepted.
     */
    private fun sendPortChange(port: Int) {
        binding.portsRefreshBar.visibility = View.VISIBLE
        viewModel.sendAspectValue(
            AspectMessage.ASPECT_VALUE.INPUT_PORT,
            port
        )
        viewModel.requestAspects()
    }

    /**
     * The new port is sent and checked in the list without waiting for the TV to answer.
     */
    private fun applySelectedPort(port: Int) {
        viewModel.sendAspectValue(
            AspectMessage.ASPECT_VALUE.INPUT_PORT,
            port
        )
        portsAdapter.updateSelection(port)
    }

    override fun setupScreen() {
        presenter.injectPorts(this)
    }

    /**
     * The list is filled from the cached TvSettingsState.ports before any reply arrives. A null
     * cache leaves the current rows in place.
     */
    override fun onResume() {
        val ports = TvSettingsState.ports
        if (ports != null) {
            portsAdapter.setPorts(ports)
        }
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! throws if the fragment is inflated without a parent container.
        binding = PortsFragmentBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
                ViewModelProviders.of(this, viewModelFactory)[PortsViewModel::class.java]
        // The container background follows the app's dark-mode setting.
        if (App.isDarkMode()){
            binding.portsContainer.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_gradient_black, null)
        } else {
            binding.portsContainer.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_gradient_white, null)
        }

        val activity = (activity as HomeActivity)

        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        setupRecycler()

        // Observing with the fragment as lifecycle owner means replies reach aspectObserver only
        // while the fragment is started.
        viewModel.aspectData.observe(this, aspectObserver)
    }

    private fun setupRecycler() {

        binding.portsContainer.apply {
            adapter = portsAdapter
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
        }
    }
}
