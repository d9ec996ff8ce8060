/*
 * Shows the remembered TV devices in a RecyclerView, marking the device whose name matches the
 * stored current connection as connected and every other device as online or offline.
 * updateDevices supplies the list and keeps a copy in initialList. updateOnlineDevices flags each
 * device whose name appears among the discovered services, sorts the list and moves the connected
 * device to the top. It also stores the service set, so it can run before or after updateDevices.
 * In delete mode, tapping a row's delete icon removes the row and queues the device.
 * deleteSelected then deletes the queued devices from the database, while showInitialDevices
 * restores the last list and drops the queue.
 */
package com.velnebex.kiviremote.presentation.home.recentdevices

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnebex.kiviremote.R
import com.velnebex.kiviremote.persistence.AppDatabase
import java.util.Collections
import unnamed.NsdServiceInfoWrapper
import unnamed.RecentDevice
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import unnamed.displayName
import unnamed.serviceNameOf
import unnamed.stringPreference

class DevicesAdapter(private val context: Context,
                     private val database: AppDatabase,
                     preferences: SharedPreferences,
                     private val command: (RecentDevice) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the first updateDevices call; getItemCount reports 0 until then.
     */
    private var devices: MutableList<RecentDevice>? = null
    /**
     * The last discovered service set, kept so that a later updateDevices can apply the online
     * flags to the new list.
     */
    private var onlineDevices: Set<NsdServiceInfoWrapper>? = null
    /**
     * A snapshot of the last list from updateDevices, which showInitialDevices uses to undo
     * removals; it stays uninitialized until that first call.
     */
    private lateinit var initialList: List<RecentDevice>

    var deleteMode = false
    private val deleteList = mutableListOf<RecentDevice>()

    /**
     * When false, row taps do nothing, because command is only called while this is true.
     */
    var selectionMode: Boolean = true

    /**
     * This name is compared with each device's actualName to find the connected row; it is read
     * from preferences through stringPreference.
     */
    private val currentConnection by preferences.stringPreference("unidentified", "current_connection")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            createDeviceViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindDevice(holder as RecentDevicesViewHolder, position)
    }

    fun createDeviceViewHolder(parent: ViewGroup, viewType: Int): RecentDevicesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recent_devices_item, parent, false)
        return RecentDevicesViewHolder(view)
    }

    override fun getItemCount(): Int = devices?.size ?: 0

    fun bindDevice(holder: RecentDevicesViewHolder, position: Int) {
        Timber.d("Devices: $devices")
        // RecyclerView only asks for positions below getItemCount, so devices is non-null whenever
        // a row is bound.
        val device = devices!![position]
        val resources = context.resources
        // The user's own name wins; displayName(actualName) is used only when userDefinedName is
        // null.
        holder.nameText.text = device.userDefinedName?.let {
            it
        } ?: run {
            displayName(device.actualName)
        }

        // The connected row always shows the active TV icon, the online icon and the connected
        // text, whatever its isOnline flag says.
        if (device.actualName == currentConnection) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.tvStatus.setImageResource(R.drawable.ic_devices_tv_active)
                holder.onlineStatus.setImageResource(R.drawable.ic_devices_online)
            } else {
                holder.tvStatus.setImageResource(R.drawable.ic_devices_tv_active)
                holder.onlineStatus.setImageResource(R.drawable.ic_devices_online)
            }

            // Android N and later use the two-argument getColor with a null theme; older versions
            // use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.textStatus.setTextColor(resources.getColor(R.color.colorPrimary, null))
            } else {
                holder.textStatus.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            holder.textStatus.text = context.resources.getString(R.string.connected)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.tvStatus.setImageResource(R.drawable.ic_devices_tv_inactive)
            } else {
                holder.tvStatus.setImageResource(R.drawable.ic_devices_tv_inactive)
            }
            // Within this class, isOnline is only set by updateOnlineDevices.
            if (device.isOnline) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.onlineStatus.setImageResource(R.drawable.ic_devices_online)
                } else {
                    holder.onlineStatus.setImageResource(R.drawable.ic_devices_online)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.textStatus.setTextColor(resources.getColor(R.color.colorPrimary, null))
                } else {
                    holder.textStatus.setTextColor(resources.getColor(R.color.colorPrimary))
                }
                holder.textStatus.text = context.resources.getString(R.string.online)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.textStatus.setTextColor(resources.getColor(R.color.colorSecondaryText, null))
                } else {
                    holder.textStatus.setTextColor(resources.getColor(R.color.colorSecondaryText))
                }
                holder.textStatus.text = context.resources.getText(R.string.offline)
                // Offline rows show no online icon at all.
                holder.onlineStatus.setImageDrawable(null)
            }
        }

        // Delete mode swaps the online icon for the delete icon; toggleDeleteMode rebinds every
        // row so the swap takes effect.
        if (deleteMode) {
            holder.onlineStatus.visibility = View.GONE
            holder.deleteIcon.visibility = View.VISIBLE
            holder.container.setOnClickListener(null)
        } else {
            holder.onlineStatus.visibility = View.VISIBLE
            holder.deleteIcon.visibility = View.GONE
        }


        // This listener is set on every bind, so it replaces whatever listener the recycled holder
        // carried from an earlier row.
        holder.container.setOnClickListener {
            if (selectionMode) {
                command(device)
            }
        }

        // Removes the item from the visible list; the database delete happens in deleteSelected()
        holder.deleteIcon.setOnClickListener {
            addToDeleteList(device)
            devices?.remove(device)
            // The range rebinds the rows after the removed one, so their listeners capture their
            // new positions. For example, removing position 1 of 4 leaves itemCount at 3, so the
            // range (1, 2) rebinds rows 1 and 2.
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount - position)
        }
    }

    private fun addToDeleteList(device: RecentDevice): Boolean {
        return deleteList.add(device)
    }

    /**
     * Completable.complete() completes at once, and observeOn(Schedulers.io()) moves the
     * completion callback, which runs the database delete, onto an IO thread.
     */
    fun deleteSelected() {
        Timber.d("List of devices to delete: $deleteList")
        Completable.complete().observeOn(Schedulers.io())
                .subscribe({
                    with(database.recentDeviceDao) {
                        delete(deleteList)
                        // Clearing the list after the delete means a second call does not delete
                        // the same rows again.
                        deleteList.clear()
                    }
                }, { e -> Timber.e(e, e.message) })
    }

    /**
     * This does nothing before the first updateDevices call.
     */
    fun showInitialDevices() {
        if (this::initialList.isInitialized) {
            devices = ArrayList(initialList)
            // The rows removed since are restored, so their deletions are dropped too.
            deleteList.clear()
            this.notifyDataSetChanged()
        }
    }

    fun updateDevices(devices: List<RecentDevice>) {
        Timber.d("New list of devices has arrived, size: ${devices.size}")
        // These are separate copies, so removing rows in delete mode changes neither the caller's
        // list nor the snapshot.
        this.devices = devices.toMutableList()
        initialList = ArrayList(devices)
        // This re-applies the last online set, which also sorts the list and notifies the adapter.
        // If no set has arrived yet, this method does not notify the adapter.
        this.onlineDevices?.let {
            updateOnlineDevices(it)
        }
    }

    fun toggleDeleteMode() {
        deleteMode = !deleteMode
        this.notifyDataSetChanged()
    }

    fun updateOnlineDevices(devicesOnline: Set<NsdServiceInfoWrapper>) {
        onlineDevices = devicesOnline
        // A device counts as online when any service name contains serviceNameOf(actualName).
        devices?.forEach { it.isOnline = false }
        onlineDevices?.forEach { wrapper ->
            devices?.filter { wrapper.service.serviceName.contains(it.actualName.serviceNameOf()) }
                    ?.forEach { it.isOnline = true }
        }
        if (devices != null) {
            // This sorts by RecentDevice's natural ordering.
            devices?.sort()
            // Keep the currently connected device at the top of the list
            for (i in 0 until devices!!.size) {
                // Each match swaps places with index 0. For example, a connected device at index 3
                // moves to index 0, and the former first item moves to index 3.
                if (devices!![i].actualName == currentConnection) {
                    Collections.swap(devices, 0, i)
                }
            }
        }
        // The adapter is notified even when devices is still null.
        notifyDataSetChanged()
    }
}
