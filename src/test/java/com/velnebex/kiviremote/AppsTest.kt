/*
 * Drives the apps tab against FakeTv. The TV's apps reply must fill both the stored apps table and
 * the list, a tap must send LAUNCH_APP with the package name, and a pull to refresh must send
 * REQUEST_APPS again.
 */
package com.velnebex.kiviremote

import android.database.sqlite.SQLiteDatabase
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.databinding.DataBindingUtil
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppItemBinding

@RunWith(RobolectricTestRunner::class)
class AppsTest : Screens() {
    private val tv = FakeTv()

    @After
    fun closeTv() = tv.close()

    /**
     * An 8 by 8 PNG in standard Base64, which the app's Base64.DEFAULT decoding reads back into
     * icon bytes.
     */
    private fun png(): String {
        val bytes = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", bytes)
        return Base64.getEncoder().encodeToString(bytes.toByteArray())
    }

    /**
     * Counts rows with an icon in the apps table of the app's database, opened read-only.
     */
    private fun storedIcons(): Int = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("kivi-db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("SELECT app_icon FROM apps WHERE app_icon IS NOT NULL", null).use { it.count }
    }

    @Test
    fun appsReplyFillsTheTableAndTheListAndTapLaunches() {
        val activity = connect(tv)
        activity.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(2)!!.select()
        // The reply is sent only once the app's request has come in.
        tv.receiveAction("REQUEST_APPS")
        tv.send("{\"type\":\"apps\",\"apps\":[{\"name\":\"Movies\",\"packageName\":\"tv.movies\",\"icon\":\"${png()}\"}," +
                "{\"name\":\"Music\",\"packageName\":\"tv.music\",\"icon\":\"${png()}\"}]}")
        val list = activity.findViewById<RecyclerView>(R.id.apps_container)
        // The reply reaches the list through the reader thread and the main Handler, so the test
        // waits.
        await { list.childCount == 2 }
        assertEquals(2, storedIcons())
        // Rows keep the reply's order: index 1 is Music.
        val row = list.getChildAt(1)
        val binding = DataBindingUtil.getBinding<AppItemBinding>(row)!!
        assertEquals("Music", binding.title.text.toString())
        assertNotNull(binding.icon.drawable)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.apps_refresh_progress).visibility)

        row.performClick()
        assertEquals("tv.music", tv.receiveAction("LAUNCH_APP").get("packageName").asString)
    }

    @Test
    fun pullToRefreshAsksAgain() {
        val activity = connect(tv)
        // Taken up front, so the next REQUEST_APPS can only come from the refresh.
        tv.receiveAction("REQUEST_APPS")
        // The pull gesture ends in the layout's refresh listener; call it as the layout does.
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.apps_swipe_container)
        // The listener is a private field, read by reflection.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        tv.receiveAction("REQUEST_APPS")
        // The progress stays visible while no reply has come.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.apps_refresh_progress).visibility)
    }
}
