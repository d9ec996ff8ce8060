/*
 * Binds the manager's directory items as list rows showing the title, the formatted duration and a
 * thumbnail found by matching the title against the video thumbnail names. A tap sends the item,
 * the chosen url, its position and the full video set to the command callback as a VIDEO, with the
 * image set null.
 */
package com.velnebex.kiviremote.presentation.home.gallery

import android.os.Build
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velnebex.kiviremote.R
import unnamed.Directory
import unnamed.ImageInfo
import unnamed.MediaItem
import unnamed.TimeUtils
import unnamed.VideoInfo

class VideoAdapter(
        private val videos: Set<VideoInfo>,
        private val items: ArrayList<Directory>?,
        private val layoutId: Int,
        private val command: (MediaItem, String?, Int, Set<ImageInfo>?, Set<VideoInfo>?, GalleryFragment.MediaType) -> (Unit)
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.gallery_video_thumb)
        val title: TextView = view.findViewById(R.id.gallery_video_title)
        val duration: TextView = view.findViewById(R.id.gallery_video_duration)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createVideoViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindVideo(holder as VideoViewHolder, position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so bindVideo's non-null assertion is only reached when
        // items is set.
        return if(items != null) items.size else 0
    }



    fun createVideoViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return VideoViewHolder(itemView)
    }

    fun bindVideo(holder: VideoViewHolder, position: Int) {
        val item = items!![position]
        val mediaItem = item.mediaObject
        var url: String? = mediaItem.imageUrl

        // The check is strictly greater than LOLLIPOP, so the thumbnail is clipped to its
        // background outline only on API 22 and above.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            holder.thumbnail.clipToOutline = true
        }

        holder.title.text = item.title
        // A null duration sets the text to null, which clears any duration left over from a
        // recycled row.
        holder.duration.text = item.duration?.let { TimeUtils.formatDuration(it) }

        // Matched by name against the title; each match loads into the thumbnail and overwrites
        // url, so the last match wins. With no match, nothing of the row's earlier video is kept.
        Glide.with(holder.itemView).clear(holder.thumbnail)
        videos.map {
            if (item.title == it.name) {
                Glide.with(holder.itemView)
                        .load(it.url)
                        .apply(RequestOptions().placeholder(R.drawable.placeholder_video))
                        .into(holder.thumbnail)
                url = it.url
            }
        }

        // Replaced on every bind so a recycled row reports its current item and position. It
        // captures url after the matching loop, so a match sends the thumbnail url and no match
        // sends the item's imageUrl.
        holder.thumbnail.setOnClickListener { command(mediaItem, url, position, null, videos, GalleryFragment.MediaType.VIDEO) }


    }

}
