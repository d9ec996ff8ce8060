/*
 * Holds the views of one recent device row, looked up once when the holder is created so the
 * adapter can bind status, name and delete icon without further lookups.
 */
package com.velnebex.kiviremote.presentation.home.recentdevices

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnebex.kiviremote.R

/**
 * A missing id makes findViewById return null, which throws at these non-null property
 * assignments.
 */
class RecentDevicesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val onlineStatus: ImageView = itemView.findViewById(R.id.devices_online_status)
    val deleteIcon: ImageView = itemView.findViewById(R.id.devices_delete)
    val tvStatus: ImageView = itemView.findViewById(R.id.devices_tv_status)
    val textStatus: TextView = itemView.findViewById(R.id.devices_text_status)
    val nameText: TextView = itemView.findViewById(R.id.devices_name)
    val container: ConstraintLayout = itemView.findViewById(R.id.devices_container)
}
