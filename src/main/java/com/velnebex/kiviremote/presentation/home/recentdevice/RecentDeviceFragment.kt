/*
 * Shows one recent device's name and lets the user rename it. newInstance stores the device in the
 * arguments, and onViewCreated reads it back, fills the name views and wires the listeners.
 * Tapping the name or the edit icon swaps them for an edit field. The Save button or the
 * keyboard's Done action both go through saveDeviceName, which rejects an empty name and otherwise
 * saves a renamed copy through the view model. On success it posts the new name on the event bus
 * and leaves the screen.
 */
package com.velnebex.kiviremote.presentation.home.recentdevice

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.velnebex.kiviremote.R
import com.velnebex.kiviremote.presentation.base.BaseFragment
import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import com.velnebex.kiviremote.presentation.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.EventBus
import unnamed.DirectoryThumbnails
import unnamed.NewNameEvent
import unnamed.RecentDevice
import unnamed.RecentDeviceFragmentBinding
import unnamed.displayName
import javax.inject.Inject

class RecentDeviceFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(value: Parcelable) =
                RecentDeviceFragment().apply {
                    arguments = Bundle().also {
                        it.putParcelable("recent_device", value)
                    }
                }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var binding: RecentDeviceFragmentBinding
    private var viewModel: RecentDeviceViewModel? = null
    /**
     * Set only in onViewCreated; the bind and save methods read it afterwards.
     */
    private lateinit var device: RecentDevice

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the fragment is inflated without a parent container.
        binding = RecentDeviceFragmentBinding.inflate(inflater, container!!, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModelFactory must already be injected here, since reading an unset lateinit throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RecentDeviceViewModel::class.java)
        (activity as HomeActivity).prepareToolbar()
        // Requires creation through newInstance; with no arguments Bundle, the !! throws.
        device = arguments!!.getParcelable("recent_device")
        when {
            // For example, a device whose userDefinedName is null shows displayName(actualName) in
            // all three views instead.
            device.userDefinedName != null -> bindUserDefinedName()
            else                -> bindActualName()
        }
        bindListeners()
        (activity as HomeActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayShowHomeEnabled(true)
            }

        }
    }

    override fun setupScreen() {
        presenter.injectRecentDevice(this)

    }

    private fun hide(view: View) {
        view.visibility = View.GONE
    }


    private fun bindUserDefinedName() {
        binding.recentDeviceName.text = device.userDefinedName
        binding.recentDeviceToChange.text = device.userDefinedName
        binding.recentDeviceEditText.setText(device.userDefinedName, TextView.BufferType.EDITABLE)
    }

    private fun bindActualName() {
        val name = displayName(device.actualName)
        binding.recentDeviceName.text = name
        binding.recentDeviceToChange.text = name
        binding.recentDeviceEditText.setText(name, TextView.BufferType.EDITABLE)
    }

    private fun bindListeners() {
        // The label and the icon share one listener, so either tap opens the edit field.
        binding.recentDeviceToChange.setOnClickListener(editClickListener)
        binding.recentDeviceEditIcon.setOnClickListener(editClickListener)
        setEditorActionListener(editorActionListener)
        binding.save.setOnClickListener(saveClickListener)
    }

    private fun onSaveClick() {
        saveDeviceName()
    }

    private fun saveDeviceName() {
        when {
            // Only a zero-length name is rejected, so a name of just spaces is still saved.
            binding.recentDeviceEditText.text.toString().isEmpty() -> Toast.makeText(activity, R.string.device_name_cannot_be_empty, Toast.LENGTH_SHORT).apply { show() }
            else                                                   -> {
                // Keeps the device's id and actualName and only replaces the user-chosen name.
                val renamedDevice = RecentDevice(device.id, device.actualName, binding.recentDeviceEditText.text.toString())
                DirectoryThumbnails.hideKeyboard(activity as Activity)
                // The coroutine starts on the main thread, and saveDevice moves the insert to IO
                // itself. The event is posted only after saveDevice returns, and it reads the edit
                // field again.
                GlobalScope.launch(Dispatchers.Main) {
                    viewModel?.saveDevice(renamedDevice)
                    EventBus.post(NewNameEvent(binding.recentDeviceEditText.text.toString()))
                }
                showSaveSuccess()
            }
        }
    }

    private fun setEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.recentDeviceEditText.setOnEditorActionListener(listener)
    }

    private fun showSaveSuccess() {
        Toast.makeText(activity, R.string.save_success, Toast.LENGTH_SHORT).apply { show() }
        // Returns to the previous screen once the save has been launched.
        fragmentManager?.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val saveClickListener = View.OnClickListener { onSaveClick() }

    private val editClickListener = View.OnClickListener {
        // Nothing in this fragment shows the label and icon again once they are hidden.
        hide(binding.recentDeviceEditIcon)
        hide(binding.recentDeviceToChange)
        binding.recentDeviceEditText.visibility = View.VISIBLE
    }

    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            // Returning true consumes the Done action; other actions return false and keep their
            // default handling.
            EditorInfo.IME_ACTION_DONE -> {
                onSaveClick()
                true
            }
            else                       -> false
        }
    }


}
