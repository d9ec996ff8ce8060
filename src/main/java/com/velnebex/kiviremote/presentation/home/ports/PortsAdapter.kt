/*
 * Lists TV input ports as rows showing a name, an image and a checked state, and reports the port
 * number of a tapped unchecked row to a PortClickListener. Data enters through setPorts, which
 * replaces the whole list, or through updateSelection, which rebuilds it with one port marked
 * active. Both redraw every row.
 */
package com.velnebex.kiviremote.presentation.home.ports

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.LinkedList
import unnamed.DriverValue
import unnamed.PortItemBinding

class PortsAdapter(private val listener: PortClickListener) : RecyclerView.Adapter<PortsAdapter.PortViewHolder>() {
    companion object {
        var portListener: PortClickListener? = null
    }

    /**
     * This list is refilled in place by setPorts and updateSelection. It is empty until setPorts
     * runs, so getItemCount returns 0 before then.
     */
    private var ports: MutableList<DriverValue> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortViewHolder {
        return PortViewHolder(
            PortItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PortViewHolder, position: Int) {
        val port = ports[position]

        // Every bind copies this adapter's listener into the companion field, and the click
        // handler below calls through that field. Because a companion field is per class, it holds
        // whichever listener any PortsAdapter bound last.
        portListener = listener

        holder.binding.textPort.text = port.portName
        holder.binding.imagePort.setImageResource(port.portImage)
        if (port.isActive) {
            holder.binding.checkPort.isChecked = true
        } else {
            holder.binding.checkPort.isChecked = false
        }

        // The lambda captures the port number of the item bound at this position. Tapping a row
        // that is already checked does nothing, so the listener only hears about a change of port.
        holder.binding.layoutPort.setOnClickListener {
            if (!holder.binding.checkPort.isChecked) {
                portListener?.onPortSelected(port.portNum)
            }
        }
    }

    override fun getItemCount() = ports.size

    inner class PortViewHolder(val binding: PortItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface PortClickListener {
        fun onPortSelected(port: Int)
    }

    /**
     * The elements are copied into the adapter's own list, so adding to or removing from newports
     * later does not change what is shown.
     */
    fun setPorts(newports: List<DriverValue>) {
        ports.clear()
        ports.addAll(newports)
        notifyDataSetChanged()
    }

    /**
     * Each port gets a new DriverValue with its other fields kept and isActive set only where
     * portNum equals selected. For example, with ports 1, 2, 3 and selected 2, only port 2 ends up
     * checked. If no portNum matches, every row becomes unchecked.
     */
    fun updateSelection(selected: Int) {
        val crossRemovedList = LinkedList<DriverValue>()
        ports.forEach {
            crossRemovedList.add(
                DriverValue(
                    it.portName,
                    it.portImage,
                    it.portNum,
                    selected == it.portNum
                )
            )
        }
        ports.clear()
        ports.addAll(crossRemovedList)
        notifyDataSetChanged()
    }
}
