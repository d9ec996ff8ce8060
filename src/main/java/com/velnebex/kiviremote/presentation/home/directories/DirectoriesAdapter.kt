/*
 * Binds a list of directories to rows that show a title, a thumbnail and an item count. The
 * directory type given at construction picks both the thumbnail map and the count wording. Taps on
 * the title, the preview or the count all hand the directory and its shortened title to the
 * caller's callback.
 */
package com.velnebex.kiviremote.presentation.home.directories

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.velnebex.kiviremote.R
import unnamed.Directory
import unnamed.DirectoryItemBinding
import unnamed.DirectoryThumbnails

class DirectoriesAdapter(private val currentDirType: String,
                         private val command: (Directory, String) -> Unit)
    : RecyclerView.Adapter<DirectoriesAdapter.DirectoryViewHolder>() {

    /**
     * Replacing the list calls notifyDataSetChanged, so every visible row is rebound with no
     * item-level diffing.
     */
    var directories: List<Directory> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectoryViewHolder {
        val binding = DirectoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DirectoryViewHolder(binding)
    }

    override fun getItemCount() = directories.size

    override fun onBindViewHolder(holder: DirectoryViewHolder, position: Int) {
        val directory = directories[position]
        // Only the part before the first slash is shown and passed on, so "Trips/Beach" becomes
        // "Trips"; a title with no slash stays whole.
        val title = directory.title.substringBefore("/")
        holder.binding.directoryTitle.text = title
        holder.binding.directoryTitle.setOnClickListener {
            invokeCommand(directory, title)
        }
        // The lookup key is the full, untrimmed title, and any type other than the two known
        // strings yields no URL.
        val thumbnailUrl = when (currentDirType) {
            "\u0424\u043e\u0442\u043e" -> DirectoryThumbnails.photos()[directory.title]
            "\u0412\u0438\u0434\u0435\u043e" -> DirectoryThumbnails.videos()[directory.title]
            else -> null
        }
        // A null URL clears what a recycled row showed before.
        thumbnailUrl?.let {
            Glide.with(holder.itemView.context)
                .load(it)
                .into(holder.binding.preview)
        } ?: Glide.with(holder.itemView.context).clear(holder.binding.preview)
        holder.binding.previewContainer.setOnClickListener {
            invokeCommand(directory, title)
        }
        // The image-count wording is the default, so it stays for any type the when below does not
        // match.
        holder.binding.directoryNumberOfItems.text = holder.itemView.context.resources
            .getString(R.string.number_of_images, directory.numberOfItems)
        with(holder) {
            when (currentDirType) {
                "\u0424\u043e\u0442\u043e" -> {
                    holder.binding.directoryNumberOfItems.text = holder.itemView.context.resources
                        .getString(R.string.number_of_images, directory.numberOfItems)
                }
                "\u0412\u0438\u0434\u0435\u043e" -> {
                    holder.binding.directoryNumberOfItems.text = holder.itemView.context.resources
                        .getString(R.string.number_of_videos, directory.numberOfItems)
                }
            }
        }
        // All three click targets share invokeCommand, so they behave the same.
        holder.binding.directoryNumberOfItems.setOnClickListener {
            invokeCommand(directory, title)
        }
    }

    private fun invokeCommand(directory: Directory, title: String) {
        command.invoke(directory, title)
    }


    inner class DirectoryViewHolder(val binding: DirectoryItemBinding)
        : RecyclerView.ViewHolder(binding.root)
}
