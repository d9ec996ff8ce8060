/*
 * Wires the remote control screen to RemoteControlViewModel. Each key view either sends a key code
 * or opens another screen through the view model. Three LiveData values switch the power key's
 * highlight and enable the input and aspect buttons. The D-pad uses touch listeners rather than
 * clicks, so a side can stay lit while it is held. onResume calls sendDelayedCommand every time
 * the fragment resumes.
 */
package com.velnebex.kiviremote.presentation.home.remotecontrol

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.velnebex.kiviremote.presentation.base.BaseRemoteFragment
import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import com.velnebex.kiviremote.views.KiviDPadView
import javax.inject.Inject
import unnamed.ClickListener
import unnamed.RemoteControlFragmentBinding

/**
 * The remote control tab: D-pad, volume and channel rockers, and the TV's keys.
 */
class RemoteControlFragment : BaseRemoteFragment() {

    /**
     * A lateinit field that Java writes directly; it must be set before onViewCreated asks
     * ViewModelProviders for the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: RemoteControlViewModel
    private lateinit var binding: RemoteControlFragmentBinding

    override fun setupScreen() {
        presenter.injectRemoteControl(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RemoteControlFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[RemoteControlViewModel::class.java]
        bindDpad(binding.dpadTop, KiviDPadView.Side.TOP, KeyEvent.KEYCODE_DPAD_UP)
        bindDpad(binding.dpadBottom, KiviDPadView.Side.BOTTOM, KeyEvent.KEYCODE_DPAD_DOWN)
        bindDpad(binding.dpadLeft, KiviDPadView.Side.LEFT, KeyEvent.KEYCODE_DPAD_LEFT)
        bindDpad(binding.dpadRight, KiviDPadView.Side.RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT)
        binding.dpadOk.setOnClickListener { viewModel.sendKeyCode(KeyEvent.KEYCODE_DPAD_CENTER) }
        // One listener is shared by the volume and channel rockers, and each passes the key code
        // of the part pressed.
        val sendKey = ClickListener<Int> { viewModel.sendKeyCode(it) }
        binding.volume.setClickListener(sendKey)
        binding.channels.setClickListener(sendKey)
        binding.mute.setOnClickListener { viewModel.sendKeyCode(KeyEvent.KEYCODE_VOLUME_MUTE) }
        bindButtons(viewModel, binding.menu, binding.back, binding.home)
        binding.switchOff.setOnClickListener { viewModel.switchOff() }
        binding.input.setOnClickListener { viewModel.openPortsScreen() }
        binding.buttonAspect.setOnClickListener { viewModel.openTvSettings() }
        // The power key shows whether the TV is on; inputs and picture settings open only once the
        // TV has reported some.
        viewModel.powerState.observe(this, Observer { binding.switchOff.isActivated = it == true })
        // The == true checks turn null into false, so before any value arrives the power key is
        // unlit and both buttons are disabled.
        viewModel.portsEvent.observe(this, Observer { binding.input.isEnabled = it?.getDrivers()?.isNotEmpty() == true })
        viewModel.settingsEvent.observe(this, Observer { binding.buttonAspect.isEnabled = it?.hasSettings() == true })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        viewModel.sendDelayedCommand()
    }

    // The side lights up while it is held; the key goes out on the press.
    @SuppressLint("ClickableViewAccessibility")
    private fun bindDpad(area: View, side: KiviDPadView.Side, keyCode: Int) {
        // Returning true consumes every event, which is what lets the view receive the ACTION_UP
        // that clears the highlight.
        area.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The key goes out once per press, however long the side is held.
                    binding.dpadView.selectSide(side)
                    viewModel.sendKeyCode(keyCode)
                }
                // CANCEL also clears the highlight, so a gesture taken over by a parent view does
                // not leave the side lit.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.dpadView.deselectSide(side)
            }
            true
        }
    }
}
