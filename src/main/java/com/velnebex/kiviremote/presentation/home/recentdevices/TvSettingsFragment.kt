/*
 * Shows and edits the TV's picture settings. On view creation it wires each control to send its
 * value as a NewAspectEvent and shows any aspect message already cached in TvSettingsState. It
 * then subscribes to GotAspectEvent before posting RequestAspectEvent. Each GotAspectEvent stores
 * the variants the TV offers, updates the controls and rebuilds the input rows. Seek bars send
 * only moves made by the user, so values set from the TV are not sent back to it.
 */
package com.velnebex.kiviremote.presentation.home.recentdevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.velnebex.kiviremote.R
import com.velnebex.kiviremote.net.model.AspectAvailable
import com.velnebex.kiviremote.net.model.AspectMessage
import com.velnebex.kiviremote.net.model.AspectMessage.ASPECT_VALUE
import com.velnebex.kiviremote.presentation.base.BaseFragment
import com.velnebex.kiviremote.presentation.home.HomeActivity
import com.velnebex.kiviremote.presentation.home.tvsettings.TvSettingsState
import com.velnebex.kiviremote.views.HorizontalSwitchView
import com.velnebex.kiviremote.views.TextSeekBarView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import unnamed.EventBus
import unnamed.GotAspectEvent
import unnamed.NewAspectEvent
import unnamed.RequestAspectEvent
import unnamed.TvSettingsFragmentBinding

/**
 * The TV's picture settings: seek bars and switches show the TV's aspect data, and each change
 * goes back to the TV as an aspect value. The header switches the input being adjusted.
 */
class TvSettingsFragment : BaseFragment() {

    private lateinit var binding: TvSettingsFragmentBinding
    /**
     * Null until the first GotAspectEvent. While it is null, showSwitch leaves both switches
     * unfilled.
     */
    private var available: AspectAvailable? = null

    /**
     * Left empty: nothing is injected into this fragment.
     */
    override fun setupScreen() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TvSettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
            }
        }
        bindSeekBar(binding.brightness, ASPECT_VALUE.BRIGHTNESS)
        bindSeekBar(binding.contrast, ASPECT_VALUE.CONTRAST)
        bindSeekBar(binding.saturation, ASPECT_VALUE.SATURATION)
        bindSeekBar(binding.sharpness, ASPECT_VALUE.SHARPNESS)
        bindSeekBar(binding.backLight, ASPECT_VALUE.BACKLIGHT)
        binding.temperature.setName(getString(R.string.color_temperature))
        binding.temperature.onVariantSelected = { send(ASPECT_VALUE.COLOR_TEMPERATURE, it) }
        binding.ratio.setName(getString(R.string.ratio))
        binding.ratio.onVariantSelected = { send(ASPECT_VALUE.RATIO, it) }
        binding.aspectHeader.setHeader(getString(R.string.input))
        // The cached message shows before the reply arrives. available may still be null here, so
        // the switches stay empty until an event comes.
        TvSettingsState.aspectMsg?.let { show(it) }
        subscriptions.add(EventBus.observe(GotAspectEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(Timber::e) { event ->
                    available = event.available
                    event.msg?.let { show(it) }
                    showInputs(event)
                })
        // Posted only after subscribing, so the reply cannot arrive before its listener exists.
        EventBus.post(RequestAspectEvent())
    }

    private fun bindSeekBar(view: TextSeekBarView, type: ASPECT_VALUE) {
        view.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is false when show() sets progress from the TV's values, so those
                // updates are not sent back.
                if (fromUser) send(type, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    private fun show(message: AspectMessage) {
        mapOf(ASPECT_VALUE.BRIGHTNESS to binding.brightness, ASPECT_VALUE.CONTRAST to binding.contrast,
                ASPECT_VALUE.SATURATION to binding.saturation, ASPECT_VALUE.SHARPNESS to binding.sharpness,
                ASPECT_VALUE.BACKLIGHT to binding.backLight).forEach { (type, view) ->
            message.valueOf(type)?.let { view.seekBar.progress = it }
        }
        showSwitch(binding.temperature, ASPECT_VALUE.COLOR_TEMPERATURE, message)
        showSwitch(binding.ratio, ASPECT_VALUE.RATIO, message)
    }

    private fun showSwitch(view: HorizontalSwitchView, type: ASPECT_VALUE, message: AspectMessage) {
        // Returns without touching the switch when no variants are known for this type.
        val variants = available?.settings?.firstOrNull { it.type == type }?.variants ?: return
        // A null value is passed as 0.
        view.setVariants(variants, message.valueOf(type) ?: 0)
    }

    private fun showInputs(event: GotAspectEvent) {
        // The rows and the index that onRowSelected receives both come from this filtered list, so
        // tapping row i sends inputs[i].portNum.
        val inputs = event.getDrivers().filter { it.portNum != -11 }
        // When no input is active, indexOfFirst gives -1, which coerceAtLeast raises to 0, so the
        // first row is selected.
        binding.aspectHeader.setRows(inputs.map { it.portName }, inputs.indexOfFirst { it.isActive }.coerceAtLeast(0))
        binding.aspectHeader.onRowSelected = { send(ASPECT_VALUE.INPUT_PORT, inputs[it].portNum) }
    }

    private fun send(type: ASPECT_VALUE, value: Int) {
        // Each change goes out as its own message carrying only that one value.
        EventBus.post(NewAspectEvent(AspectMessage.AspectMsgBuilder().apply { addValue(type, value) }.buildAspect()))
    }
}
