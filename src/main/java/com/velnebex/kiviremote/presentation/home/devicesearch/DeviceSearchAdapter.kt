/*
 * Shows discovered network services as a single-choice list of rows with checkboxes. Each row is
 * bound from the service name plus whether its position equals selectedPosition. A tap moves the
 * selection and rebinds the old row. setDevices swaps the list but keeps the selection, which
 * getSelectedDevice reads back.
 */
package com.velnebex.kiviremote.presentation.home.devicesearch

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnebex.kiviremote.presentation.base.BindingViewHolder
import unnamed.NsdServiceInfoWrapper
import unnamed.DeviceSearchItemBinding

class DeviceSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val devices = ArrayList<NsdServiceInfoWrapper>()
    /**
     * A value of -1 means nothing is selected, and getSelectedDevice returns null in that case.
     */
    private var selectedPosition = -1
    private var previousPosition = -1

    data class DeviceSearchModel(
            val name: String,
            val checked: Boolean
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        bindItem(holder as DeviceSearchAdapter.DeviceViewHolder?, position)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    fun bindItem(holder: DeviceSearchAdapter.DeviceViewHolder?, position: Int) {
        // The checked state is recomputed on every bind, so a recycled holder shown at another
        // position comes back unchecked.
        if (position == selectedPosition) {
            holder?.bind(DeviceSearchModel(devices[position].serviceName, true))
        } else {
            holder?.bind(DeviceSearchModel(devices[position].serviceName,false))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): DeviceSearchAdapter.DeviceViewHolder {
        val layoutInflater = LayoutInflater.from(parent?.context)
        val itemBinding = DeviceSearchItemBinding.inflate(layoutInflater, parent, false)
        return DeviceViewHolder(itemBinding)
    }

    inner class DeviceViewHolder(binding: DeviceSearchItemBinding) : BindingViewHolder<DeviceSearchItemBinding>(binding),
            View.OnClickListener {
        override fun onClick(v: View?) {
            // For example, picking row 5 after row 2 sets previousPosition to 2 and
            // selectedPosition to 5. Row 2 is then rebound unchecked.
            previousPosition = selectedPosition
            selectedPosition = adapterPosition
            if (previousPosition != -1) {
                notifyItemChanged(previousPosition)
            }
            // The tapped row is checked directly rather than being notified, so only the old row
            // is rebound.
            binding.checkbox.isChecked = true
        }

        init {
            binding.container.setOnClickListener(this)
        }

        override fun bind(item: Any) {
            val deviceModel = item as DeviceSearchAdapter.DeviceSearchModel
            binding.item = deviceModel
            binding.executePendingBindings()
        }
    }

    /**
     * Replaces the whole list and redraws every row. The selected device stays selected where it
     * is now, and the selection is dropped if it is gone.
     */
    fun setDevices(items: List<NsdServiceInfoWrapper>){
        val selected = getSelectedDevice()
        devices.clear()
        devices.addAll(items)
        // indexOf matches by equals. A null or vanished selection yields -1, which clears the
        // selection.
        selectedPosition = devices.indexOf(selected)
        notifyDataSetChanged()
    }

    fun getSelectedDevice():NsdServiceInfoWrapper?{
        return if(selectedPosition!=-1) devices[selectedPosition] else null
    }

}
