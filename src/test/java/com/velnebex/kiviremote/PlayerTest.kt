/*
 * Follows a chosen photo or video from the media tab to the TV. openFolder connects FakeTv, opens
 * the first folder of a category and returns its item list. A tap must make the app send a play
 * line whose url the phone serves over HTTP. The tests then check the counter, the next item, the
 * notification, position updates, pause, and the stop sent when the task is removed.
 */
package com.velnebex.kiviremote

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.velnebex.kiviremote.presentation.home.HomeActivity
import com.velnebex.kiviremote.presentation.home.directories.DirectoriesFragment
import com.velnebex.kiviremote.presentation.home.gallery.GalleryFragment
import com.velnebex.kiviremote.services.CleanupService
import com.velnebex.kiviremote.services.NotificationService
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPreferences

@RunWith(RobolectricTestRunner::class)
class PlayerTest : Screens() {
    private val app = RuntimeEnvironment.getApplication()
    private val tv = FakeTv()

    @Before
    fun phoneMedia() {
        Robolectric.setupContentProvider(FakeMedia::class.java, MediaStore.AUTHORITY)
        // Granted before each test so folders load without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun closeTv() = tv.close()

    /**
     * category is the row in the media list: 0 opens Photos and 1 opens Videos. The first folder
     * is always the one opened.
     */
    private fun openFolder(category: Int): Pair<HomeActivity, RecyclerView> {
        val activity = connect(tv)
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(3)!!.select()
        idle()
        activity.findViewById<ListView>(R.id.media_container).getChildAt(category).performClick()
        await { current(activity) is DirectoriesFragment }
        val folders = activity.findViewById<RecyclerView>(R.id.container)
        await { folders.childCount > 0 }
        folders.getChildAt(0).findViewById<View>(R.id.directory_title).performClick()
        idle()
        val items = activity.findViewById<RecyclerView>((current(activity) as GalleryFragment).view!!.findViewById<View>(R.id.gallery_container).id)
        await { items.childCount > 0 }
        return activity to items
    }

    /**
     * Reads the whole body; the assertions expect a served file's body to be its name.
     */
    private fun fetch(url: String) = URL(url).openStream().use { String(it.readBytes()) }

    private fun text(activity: HomeActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun chosenPhotoIsServedToTheTvAndNextShowsTheFollowingOne() {
        val (activity, grid) = openFolder(0)
        grid.getChildAt(0).findViewById<View>(R.id.gallery_image_icon).performClick()
        val play = tv.receiveAction("play")
        assertEquals("IMAGE", play.get("mediaType").asString)
        assertEquals("beach.jpg", fetch(play.get("url").asString))
        // The counter is one-based: this is the first of the folder's two photos.
        assertEquals("1 of 2", text(activity, R.id.render_counter))
        assertEquals("beach.jpg", text(activity, R.id.render_title))

        // Starts the notification service once, with flags 0 and start id 1. single fails unless
        // exactly one notification is posted, and its text must be the current title.
        val notification = Robolectric.buildService(NotificationService::class.java).create().startCommand(0, 1)
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("beach.jpg", shadowOf(shown).contentText)
        notification.destroy()

        activity.findViewById<View>(R.id.render_next).performClick()
        val next = tv.receiveAction("play")
        assertEquals("dog.jpg", fetch(next.get("url").asString))
        assertEquals("2 of 2", text(activity, R.id.render_counter))
        // After Next, the previous photo's url answers 404: only the current item stays served.
        assertEquals(404, (URL(play.get("url").asString).openConnection() as java.net.HttpURLConnection).responseCode)
    }

    @Test
    fun videoPositionFromTheTvUpdatesElapsedAndRemaining() {
        val (activity, list) = openFolder(1)
        list.getChildAt(0).findViewById<View>(R.id.gallery_video_thumb).performClick()
        assertEquals("VIDEO", tv.receiveAction("play").get("mediaType").asString)
        tv.send("{\"type\":\"position\",\"elapsed\":15000,\"duration\":95000}")
        // Elapsed 15000 ms shows as 0:15, and remaining 95000 − 15000 = 80000 ms shows as 1:20.
        await { text(activity, R.id.render_elapsed) == "0:15" }
        assertEquals("1:20", text(activity, R.id.render_remaining))
        activity.findViewById<View>(R.id.render_play).performClick()
        tv.receiveAction("pause")
    }

    @Test
    fun removingTheTaskStopsShowingAndDisconnects() {
        val (_, grid) = openFolder(0)
        grid.getChildAt(0).findViewById<View>(R.id.gallery_image_icon).performClick()
        tv.receiveAction("play")
        // Drains every started-service intent, and the last must be CleanupService; last fails if
        // none was started.
        assertEquals(CleanupService::class.java.name, generateSequence { shadowOf(app).nextStartedService }.last().component!!.className)
        // onTaskRemoved is what the system calls when the user swipes the app away. The app must
        // then send stop and clear the reconnect flag.
        Robolectric.buildService(CleanupService::class.java).create().get().onTaskRemoved(Intent())
        tv.receiveAction("stop")
        assertFalse(AppPreferences.isReconnectNeeded())
    }
}
