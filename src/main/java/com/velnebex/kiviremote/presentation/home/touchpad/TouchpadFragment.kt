/*
 * Turns the touchpad screen's views into TouchpadViewModel calls. setupScreen asks presenter to
 * inject this fragment, and onViewCreated then builds the view model from viewModelFactory, so
 * that injection must already have run. The seek bar's value goes to
 * AppPreferences.setCursorSpeed, and TouchpadView calls getCursorSpeed on every move rather than
 * keeping a copy.
 */
package com.velnebex.kiviremote.presentation.home.touchpad

import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.velnebex.kiviremote.presentation.base.BaseRemoteFragment
import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import com.velnebex.kiviremote.views.TouchpadView
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.RemoteAction
import unnamed.TouchPadFragmentBinding

/**
 * The touchpad tab: drags move the TV's cursor, taps click, the strip beside it scrolls, and the
 * seek bar sets the cursor speed.
 */
class TouchpadFragment : BaseRemoteFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: TouchpadViewModel
    private lateinit var binding: TouchPadFragmentBinding
    /**
     * Y of the previous scroll-strip event; each move sends its distance from here.
     */
    private var scrollY = 0f

    override fun setupScreen() {
        presenter.injectTouchpad(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TouchPadFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[TouchpadViewModel::class.java]
        binding.touchpad.touchpadListener = object : TouchpadView.TouchpadListener {
            override fun onMove(x: Double, y: Double) = viewModel.sendMove(x, y)

            override fun onTap(x: Double, y: Double) = viewModel.sendClick(x, y, RemoteAction.leftClick)
        }
        // A press on the strip starts a scroll, and each move scrolls down or up by its distance.
        binding.scroll.setOnTouchListener { _, event ->
            when (event.action) {
                // The press sends its own y position as the amount, not a distance.
                MotionEvent.ACTION_DOWN -> viewModel.sendScroll(RemoteAction.SCROLL, event.y.toDouble())
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.y - scrollY
                    // Example: last y 200 and this y 230 give dy 30, so SCROLL_TOP_TO_BOTTOM is
                    // sent with 30; this y 180 gives dy -20, so SCROLL_BOTTOM_TO_TOP is sent with
                    // 20; dy 0 takes the SCROLL_BOTTOM_TO_TOP branch with 0.
                    viewModel.sendScroll(if (dy > 0) RemoteAction.SCROLL_TOP_TO_BOTTOM else RemoteAction.SCROLL_BOTTOM_TO_TOP, Math.abs(dy).toDouble())
                }
            }
            // Updated after every event, including those that send nothing, so the next move
            // measures from the latest position.
            scrollY = event.y
            // Consuming the DOWN keeps the strip receiving the rest of the gesture.
            true
        }
        // Set before the listener is attached, and the listener also ignores changes not made by
        // the user, so loading the value never writes it back.
        binding.seekbar.progress = AppPreferences.getCursorSpeed()
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) AppPreferences.setCursorSpeed(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        bindButtons(viewModel, binding.menu, binding.back, binding.home)
        binding.input.setOnClickListener { viewModel.openPortsScreen() }
    }
}
