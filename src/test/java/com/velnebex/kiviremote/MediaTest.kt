/*
 * Walks the media tab on a phone whose media store is FakeMedia. It covers the category list,
 * folders with counts and previews, the photo grid, videos with durations, and the message shown
 * when storage access is refused. mediaTab launches the app and opens the tab, and texts flattens
 * a row's strings for comparison. assertThumbnailIsCleared checks that a cell rebound to an item
 * without a thumbnail drops its old picture.
 */
package com.velnebex.kiviremote

import android.Manifest
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.velnebex.kiviremote.presentation.home.HomeActivity
import com.velnebex.kiviremote.presentation.home.directories.DirectoriesAdapter
import com.velnebex.kiviremote.presentation.home.directories.DirectoriesFragment
import com.velnebex.kiviremote.presentation.home.gallery.GalleryFragment
import com.velnebex.kiviremote.presentation.home.gallery.ImageAdapter
import com.velnebex.kiviremote.presentation.home.gallery.VideoAdapter
import com.velnebex.kiviremote.presentation.home.media.MediaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Directory
import unnamed.DirectoryThumbnails
import unnamed.MediaItem

@RunWith(RobolectricTestRunner::class)
class MediaTest : Screens() {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun phoneMedia() {
        // Registered before each test so every query the app makes under the MediaStore authority
        // reaches FakeMedia.
        Robolectric.setupContentProvider(FakeMedia::class.java, MediaStore.AUTHORITY)
    }

    private fun mediaTab(): HomeActivity {
        val activity = launch()
        open(activity, "main_screen")
        // The fourth tab holds the media categories. getTabAt returns null past the last tab,
        // which the !! turns into a failure.
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(3)!!.select()
        idle()
        return activity
    }

    private fun categories(activity: HomeActivity) = activity.findViewById<ListView>(R.id.media_container)

    /**
     * Depth first in child order, so strings come out in layout order. Empty TextViews yield empty
     * strings, which callers filter away.
     */
    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> List(root.childCount) { root.getChildAt(it) }.flatMap { texts(it) }
        else -> emptyList()
    }

    @Test
    fun categoriesThenFoldersWithCountsThenPhotoGrid() {
        // Granted up front so the folders load without a prompt; the denial test leaves this out.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = mediaTab()
        val list = categories(activity)
        assertEquals(listOf("Photos", "Videos"), texts(list))

        list.getChildAt(0).performClick()
        await { current(activity) is DirectoriesFragment }
        val folders = activity.findViewById<RecyclerView>(R.id.container)
        await { folders.childCount == 2 }
        assertEquals(listOf("Camera", "2 images"), texts(folders.getChildAt(0)).filter { it.isNotEmpty() })
        assertEquals(listOf("Downloads", "1 images"), texts(folders.getChildAt(1)).filter { it.isNotEmpty() })
        // Waits for the Camera row's preview, drops Camera from the photo thumbnails, rebinds the
        // same row and expects no preview. A rebound row must not keep the earlier picture.
        val row = folders.findViewHolderForAdapterPosition(0) as DirectoriesAdapter.DirectoryViewHolder
        await { row.binding.preview.drawable != null }
        DirectoryThumbnails.photos().remove("Camera")
        (folders.adapter as DirectoriesAdapter).onBindViewHolder(row, 0)
        idle()
        assertNull(row.binding.preview.drawable)

        folders.getChildAt(0).findViewById<View>(R.id.directory_title).performClick()
        idle()
        assertTrue(current(activity) is GalleryFragment)
        assertEquals("Camera", activity.findViewById<TextView>(R.id.gallery_title).text.toString())
        val grid = activity.findViewById<RecyclerView>(R.id.gallery_container)
        await { grid.childCount == 2 }
        val cell = grid.findViewHolderForAdapterPosition(0)!!
        // Binds a separate adapter's only item, scan.jpg, into the grid's first cell, as when a
        // recycled cell is reused for an item with no thumbnail.
        val unmatched = arrayListOf(Directory("scan.jpg", "photo", MediaItem("14", "scan.jpg")))
        val adapter = ImageAdapter(app, DirectoryThumbnails.getImageThumbnails(app), unmatched, R.layout.gallery_image_item) { _, _, _, _, _, _ -> }
        assertThumbnailIsCleared(cell, R.id.gallery_image_icon, R.drawable.placeholder_image) { adapter.onBindViewHolder(cell, 0) }
    }

    /**
     * Waits for the cell's own thumbnail, binds it to an item with none, and checks that the
     * placeholder shows in its place.
     */
    private fun assertThumbnailIsCleared(cell: RecyclerView.ViewHolder, id: Int, placeholder: Int, rebind: () -> Unit) {
        val thumbnail = cell.itemView.findViewById<ImageView>(id)
        val placeholderWidth = ContextCompat.getDrawable(app, placeholder)!!.intrinsicWidth
        await { thumbnail.drawable.intrinsicWidth != placeholderWidth }
        rebind()
        idle(100)
        assertEquals(placeholderWidth, thumbnail.drawable.intrinsicWidth)
    }

    @Test
    fun videosListWithDurations() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = mediaTab()
        categories(activity).getChildAt(1).performClick()
        await { current(activity) is DirectoriesFragment }
        val folders = activity.findViewById<RecyclerView>(R.id.container)
        await { folders.childCount == 1 }
        assertEquals(listOf("Movies", "1 videos"), texts(folders.getChildAt(0)).filter { it.isNotEmpty() })
        folders.getChildAt(0).findViewById<View>(R.id.directory_title).performClick()
        idle()
        val videos = activity.findViewById<RecyclerView>(R.id.gallery_container)
        await { videos.childCount == 1 }
        // The duration shows as minutes and two-digit seconds.
        assertEquals(listOf("party.mp4", "1:35"), texts(videos.getChildAt(0)).filter { it.isNotEmpty() })
        val row = videos.findViewHolderForAdapterPosition(0)!!
        val unmatched = arrayListOf(Directory("trip.mp4", "video", MediaItem("22", "trip.mp4")))
        val adapter = VideoAdapter(DirectoryThumbnails.getVideoThumbnails(app), unmatched, R.layout.gallery_video_item) { _, _, _, _, _, _ -> }
        assertThumbnailIsCleared(row, R.id.gallery_video_thumb, R.drawable.placeholder_video) { adapter.onBindViewHolder(row, 0) }
    }

    @Test
    fun permanentlyDeniedPermissionShowsTheMessage() {
        val activity = mediaTab()
        categories(activity).getChildAt(0).performClick()
        // Without the permission, tapping Photos requests storage access instead of opening
        // folders.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // MediaFragment sits among the current screen's child fragments. The denial is fed to it
        // directly, as the system would deliver it after the dialog.
        val media = (current(activity).childFragmentManager.fragments.first { it is MediaFragment })
        media.onRequestPermissionsResult(MediaFragment.PERMISSION_READ_EXTERNAL_CODE,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue(texts(activity.window.decorView).contains(app.getString(R.string.storage_permission_denied)))
        assertTrue(current(activity) !is DirectoriesFragment)
    }
}
