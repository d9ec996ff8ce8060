/*
 * Binds the manager's directory items into grid cells, showing for each cell the thumbnail whose
 * name equals the item title. A tap sends the item, the chosen url, its position and the whole
 * thumbnail set to the command callback as an IMAGE, with the video set null.
 */
package com.velnebex.kiviremote.presentation.home.gallery

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velnebex.kiviremote.R
import unnamed.Directory
import unnamed.ImageInfo
import unnamed.MediaItem
import unnamed.VideoInfo

class ImageAdapter(private val context: Context,
                   private val images: Set<ImageInfo>,
                   private val items: ArrayList<Directory>?,
                   private val layoutId: Int,
                   private val command: (MediaItem, String?, Int, Set<ImageInfo>?, Set<VideoInfo>?, GalleryFragment.MediaType) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.gallery_image_icon)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createImageViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindImage(holder as ImageViewHolder, position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        // A null list yields zero cells, so bindImage's non-null assertion is only reached when
        // items is set.
        return if(items != null) items.size else 0
    }


    fun createImageViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches the cell itself.
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ImageViewHolder(itemView)
    }

    fun bindImage(holder: ImageViewHolder, position: Int) {
        val item = items!![position]
        val mediaItem = item.mediaObject
        // This is the fallback sent on tap when no thumbnail name matches the title.
        var url: String? = mediaItem.imageUrl

        // Every ImageInfo whose name equals the item title starts a Glide load and overwrites url,
        // so with duplicate names the last match wins. With no match, url stays the item's
        // imageUrl and the cell keeps nothing of the item it showed before.
        Glide.with(context).clear(holder.thumbnail)
        images.map {
            if (item.title == it.name) {
                Glide.with(context)
                        .load(it.url)
                        .apply(RequestOptions().placeholder(R.drawable.placeholder_image))
                        .into(holder.thumbnail)
                url = it.url
            }
        }

        // The listener is replaced on every bind, so a recycled cell reports its current item and
        // position. It captures url after the loop, so it sends the matched thumbnail url.
        holder.thumbnail.setOnClickListener { command(mediaItem, url, position, images, null, GalleryFragment.MediaType.IMAGE) }
    }

}
