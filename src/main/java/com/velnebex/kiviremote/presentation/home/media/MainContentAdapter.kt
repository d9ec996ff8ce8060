/*
 * Fills the media list with top-level Directory entries, turning each entry's type string into a
 * localized title and a placeholder icon. A click on a non-folder entry passes its id and title to
 * the command callback. When the callback returns true, that row's progress bar is shown and
 * clicks are blocked. Clicks are allowed again on the next getView call.
 */
package com.velnebex.kiviremote.presentation.home.media

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.velnebex.kiviremote.R
import unnamed.Directory
import unnamed.Folder

class MainContentAdapter(context: Context?, private val inflater: LayoutInflater, private val command: (id: String, title: String) -> Boolean) : ArrayAdapter<Directory>(context, 0) {

    private val layoutId = R.layout.media_item

    /**
     * One flag for the whole adapter, not one per row, so a successful click on any row blocks
     * every row until getView runs again.
     */
    private var itemClickEnabled = true

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused; otherwise the layout is inflated without a parent.
        val view = convertView ?: inflater.inflate(layoutId, null)
        val item = getItem(position)
        val icon = view.findViewById<ImageView>(R.id.media_icon)
        val title = view.findViewById<TextView>(R.id.media_title)
        val loader = view.findViewById<ProgressBar>(R.id.media_item_progress)
        val imageLoader = loader.progressDrawable
        // The progress drawable is tinted with the accent colour each time a row is bound.
        imageLoader.colorFilter = PorterDuffColorFilter(ResourcesCompat.getColor(loader.resources, R.color.colorAccent, null),
                PorterDuff.Mode.MULTIPLY)
        loader.visibility = View.INVISIBLE
        itemClickEnabled = true
        // Only these three type strings are matched; any other type leaves the title and icon from
        // the recycled view, or the layout defaults on a fresh one.
        when (item.type()) {
            "Фото" -> {
                title.text = context.getString(R.string.photo)
                icon.setImageResource(R.drawable.placeholder_image)
            }
            "Видео" -> {
                title.text = context.getString(R.string.video)
                icon.setImageResource(R.drawable.placeholder_video)
            }
            "Аудио" -> {
                title.text = context.getString(R.string.audio)
                icon.setImageResource(R.drawable.placeholder_audio)
            }
        }
        val mediaItem = item.item()
        view.setOnClickListener {
            // Folder entries ignore clicks, and a false result from command leaves the row
            // clickable with no loader.
            if (mediaItem !is Folder && itemClickEnabled) {
                if (command.invoke(mediaItem.id(), mediaItem.title())) {
                    loader.visibility = View.VISIBLE
                    itemClickEnabled = false
                }
            }
        }
        return view
    }
}
