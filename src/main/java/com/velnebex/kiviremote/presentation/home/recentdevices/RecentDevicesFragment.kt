/*
 * Shows the recent devices list in a RecyclerView and lets the user switch it between a normal
 * layout and an edit layout. The view model's recentDevices and onlineDevices LiveData feed the
 * lazily built DevicesAdapter through the two observers. Button taps are dropped while
 * clickEnabled is false, and clickEnabled is driven by the list's scroll state. setupConstraints
 * must capture both ConstraintSets before toggleEditMode first runs. toggleEditMode applies one
 * set to devicesLayout, animates with ChangeBounds and then flips editMode.
 */
package com.velnebex.kiviremote.presentation.home.recentdevices

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.SharedPreferences
import android.os.Bundle
import android.support.constraint.ConstraintSet
import android.support.transition.ChangeBounds
import android.support.transition.Scene
import android.support.transition.Transition
import android.support.transition.TransitionManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnebex.kiviremote.R
import com.velnebex.kiviremote.persistence.AppDatabase
import com.velnebex.kiviremote.presentation.base.BaseFragment
import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import com.velnebex.kiviremote.presentation.home.HomeActivity
import javax.inject.Inject
import unnamed.NsdServiceInfoWrapper
import unnamed.RecentDevice
import unnamed.RecentDevicesFragmentBinding

class RecentDevicesFragment : BaseFragment() {
    @Inject
    lateinit var database: AppDatabase

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var preferences: SharedPreferences

    private lateinit var viewModel: RecentDevicesViewModel
    private lateinit var binding: RecentDevicesFragmentBinding
    /**
     * False means the normal layout is showing; toggleEditMode reads this to pick a ConstraintSet,
     * then inverts it.
     */
    private var editMode = false
    // Clicks are ignored while the list is scrolling
    private var clickEnabled = true
    /**
     * Both sets are filled by setupConstraints and applied to devicesLayout by toggleEditMode.
     */
    private val normalConstraints = ConstraintSet()
    private val editConstraints = ConstraintSet()

    /**
     * Null emissions are skipped, and each non-null list is handed whole to adapter.updateDevices.
     */
    private val devicesObserver = Observer<List<RecentDevice>> {
        if (it != null) {
            submitDevices(it)
        }
    }

    /**
     * Like devicesObserver, this skips null and passes each non-null set to updateOnlineDevices.
     */
    private val onlineDevicesObserver = Observer<Set<NsdServiceInfoWrapper>> {
        if (it != null) {
            submitOnlineDevices(it)
        }
    }

    /**
     * Built on first read; activity!! throws if the fragment is not attached at that point.
     */
    private val adapter: DevicesAdapter by lazy {
        DevicesAdapter(activity!!, database,
                preferences, viewModel::openRecentDevice)
    }

    override fun setupScreen() {
        presenter.injectRecentDevices(this)
    }

    /**
     * container!! throws when there is no parent; the binding is kept for the click listeners and
     * toggleEditMode.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = RecentDevicesFragmentBinding.inflate(inflater, container!!, false).let {
        binding = it
        it.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before the lazy adapter is first read, because the adapter binds
        // viewModel::openRecentDevice and an unset lateinit throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[RecentDevicesViewModel::class.java]
        // Loading starts here, and results reach the adapter only through the onlineDevices
        // observer registered next.
        viewModel.loadOnlineDevices()
        viewModel.onlineDevices.observe(this, onlineDevicesObserver)
        viewModel.recentDevices.observe(this, devicesObserver)
        binding.devicesContainer.run {
            adapter = this@RecentDevicesFragment.adapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                }

                // IDLE turns clicks back on, while DRAGGING and SETTLING turn them off; any other
                // state leaves the flag as it is.
                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> clickEnabled = true
                        RecyclerView.SCROLL_STATE_DRAGGING -> clickEnabled = false
                        RecyclerView.SCROLL_STATE_SETTLING -> clickEnabled = false
                    }
                }

            })
        }
        viewModel.loadRecentDevices()
        // normalConstraints clones the live devicesLayout, so this must run after inflation and
        // before any toggle.
        setupConstraints()
        (activity as HomeActivity).onRecentDevicesShown()
        binding.edit.setOnClickListener {
            if (clickEnabled) {
                toggleEditMode()
            }
        }
        binding.devicesClose.setOnClickListener {
            if (clickEnabled) {
                // Running animations on the layout and list are cleared before leaving the screen.
                binding.devicesLayout.clearAnimation()
                binding.devicesContainer.clearAnimation()
                viewModel.navigateBack()
            }
        }
        binding.devicesHome.setOnClickListener {
            if (clickEnabled) {
                binding.devicesLayout.clearAnimation()
                binding.devicesContainer.clearAnimation()
                viewModel.openDeviceSearch()
            }
        }
        // Cancel restores the adapter's initial devices before leaving edit mode, whereas confirm
        // deletes the selection first.
        binding.cancel.setOnClickListener {
            if (clickEnabled) {
                adapter.showInitialDevices()
                toggleEditMode()
            }
        }
        binding.confirm.setOnClickListener {
            if (clickEnabled) {
                adapter.deleteSelected()
                toggleEditMode()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun submitDevices(devices: List<RecentDevice>) {
        adapter.updateDevices(devices)
    }

    private fun submitOnlineDevices(onlineDevices: Set<NsdServiceInfoWrapper>) {
        adapter.updateOnlineDevices(onlineDevices)
    }

    private fun setupConstraints() {
        // This captures the constraints of the layout as currently inflated; the edit set comes
        // from a separate layout resource.
        normalConstraints.clone(binding.devicesLayout)
        editConstraints.clone(activity, R.layout.recent_devices_edit_fragment)
    }

    private fun toggleEditMode() {
        val list = binding.devicesContainer
        // The list is hidden and shifted sideways by its own height. onTransitionEnd makes it visible
        // again and moves it back to 0.
        list.visibility = View.GONE
        // The shift equals the list's height; for example, a 600px tall list moves 600px along x.
        list.animate().translationX(list.height.toFloat())
        val transition = ChangeBounds()

        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                binding.devicesContainer.run {
                    visibility = View.VISIBLE
                    animate().translationX(0f)
                }
                enableControls()
            }

            override fun onTransitionCancel(transition: Transition) {

            }

            override fun onTransitionPause(transition: Transition) {

            }

            override fun onTransitionResume(transition: Transition) {
            }

        })
        // For example, with editMode false the adapter gets selectionMode false, delete mode
        // toggles and the edit constraints are chosen; with editMode true it gets selectionMode
        // true and the normal constraints.
        val constraintSet = if (!editMode) {
            adapter.selectionMode = false
            adapter.toggleDeleteMode()
            editConstraints
        } else {
            adapter.selectionMode = true
            adapter.toggleDeleteMode()
            normalConstraints
        }
        constraintSet.applyTo(binding.devicesLayout)
        // Home and close stay disabled until the listener's onTransitionEnd calls enableControls, so
        // they cannot fire mid-toggle.
        disableControls()
        TransitionManager.go(Scene(binding.devicesLayout), transition)
        // editMode still holds its pre-toggle value here; entering edit mode hides home and pushes
        // it 200px down, and leaving restores it.
        if (!editMode) {
            binding.devicesHome.visibility = View.GONE
            binding.devicesHome.animate()?.translationY(200f)
        } else {
            binding.devicesHome.visibility = View.VISIBLE
            binding.devicesHome.animate()?.translationY(0f)
        }
        // The flag is flipped last so that every branch above sees the state from before the
        // toggle.
        editMode = !editMode
    }

    /**
     * Only home and close are disabled; edit, cancel and confirm stay gated by clickEnabled alone.
     */
    private fun disableControls() {
        binding.devicesHome.isEnabled = false
        binding.devicesClose.isEnabled = false
    }

    private fun enableControls() {
        binding.devicesHome.isEnabled = true
        binding.devicesClose.isEnabled = true
    }
}
