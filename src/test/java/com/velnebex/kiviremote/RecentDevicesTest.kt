/*
 * Checks the recent devices screen over a database seeded through Room. showDevices stores three
 * TVs, marks Kitchen TV as the current connection, announces Living room TV and opens the screen.
 * The tests check each row's status, losing a TV from discovery, deleting in edit mode, and
 * renaming. names reads the stored names straight from SQLite, so each check sees what was
 * written.
 */
package com.velnebex.kiviremote

import android.arch.persistence.room.Room
import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.database.sqlite.SQLiteDatabase
import android.preference.PreferenceManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velnebex.kiviremote.persistence.AppDatabase
import com.velnebex.kiviremote.presentation.home.HomeActivity
import com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.shadows.ShadowToast
import unnamed.EventBus
import unnamed.NewNameEvent
import unnamed.NsdHelper
import unnamed.RecentDevice

@RunWith(RobolectricTestRunner::class)
class RecentDevicesTest : Screens() {
    private val app = RuntimeEnvironment.getApplication()

    private fun save(vararg devices: RecentDevice) {
        // Inserts run on another thread, joined before closing, because Room refuses queries on
        // the main thread by default.
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "kivi-db").build()
        Thread { devices.forEach { database.recentDeviceDao.insert(it) } }.apply { start() }.join()
        database.close()
    }

    /**
     * Ordered by id, so names come in insertion order; a device with no user-defined name gives
     * null.
     */
    private fun names(): List<String?> = SQLiteDatabase.openDatabase(app.getDatabasePath("kivi-db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("SELECT user_defined_name FROM recent_devices ORDER BY id", null).use {
            List(it.count) { _ -> it.moveToNext(); it.getString(0) }
        }
    }

    private fun rows(activity: HomeActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.devices_container)
        return List(list.childCount) { list.getChildAt(it) }
    }

    private fun row(activity: HomeActivity, name: String) = rows(activity).first { text(it, R.id.devices_name) == name }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun showDevices(): HomeActivity {
        // The second argument is the user-defined name, shown in place of the device name, so
        // Kitchen TV appears as Kitchen.
        save(RecentDevice("Bedroom TV", null), RecentDevice("Living room TV", null), RecentDevice("Kitchen TV", "Kitchen"))
        // commit writes synchronously, so the current connection is in place before launch.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("current_connection", "Kitchen TV").commit()
        val activity = launch()
        // Only Living room TV is announced, which is why it is expected Online and Bedroom TV
        // Offline.
        Start.announce(activity, 1, "Living room TV")
        open(activity, "recent_devices_screen")
        await { rows(activity).size == 3 }
        return activity
    }

    @Test
    fun savedTvsShowTheirStatusWithTheConnectedOneFirst() {
        val activity = showDevices()
        val rows = rows(activity)
        assertEquals("Kitchen", text(rows[0], R.id.devices_name))
        assertEquals(mapOf("Kitchen" to "Connected", "Living room TV" to "Online", "Bedroom TV" to "Offline"),
                rows.associate { text(it, R.id.devices_name) to text(it, R.id.devices_text_status) })

        // Reaches Robolectric's NsdManager shadow and calls onServiceLost on every listener
        // discovering the app's service type, as the platform would when the TV leaves. The !!
        // fails if none is registered.
        val nsd = Shadow.extract<ShadowNsdManager>(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        val lost = NsdServiceInfo().apply { serviceName = "Living room TV"; serviceType = NsdHelper.SERVICE_TYPE }
        nsd.getDiscoveryListeners(NsdHelper.SERVICE_TYPE)!!.forEach { it.onServiceLost(lost) }
        idle()
        assertEquals("Offline", text(row(activity, "Living room TV"), R.id.devices_text_status))
    }

    @Test
    fun editModeDeletesOnConfirmAndRestoresOnCancel() {
        val activity = showDevices()
        activity.findViewById<View>(R.id.devices_edit).performClick()
        row(activity, "Kitchen").findViewById<View>(R.id.devices_delete).performClick()
        activity.findViewById<View>(R.id.devices_cancel).performClick()
        // Cancel restores the deleted row and leaves all three in the database.
        await { rows(activity).size == 3 }
        assertEquals(3, names().size)

        activity.findViewById<View>(R.id.devices_edit).performClick()
        row(activity, "Bedroom TV").findViewById<View>(R.id.devices_delete).performClick()
        activity.findViewById<View>(R.id.devices_confirm).performClick()
        await { names().size == 2 }
        // Bedroom TV is gone. What remains, in id order, is Living room TV with no user name, then
        // Kitchen.
        assertEquals(listOf(null, "Kitchen"), names())

        activity.findViewById<View>(R.id.devices_home).performClick()
        idle()
        assertTrue(current(activity) is DeviceSearchFragment)
    }

    @Test
    fun renameIsStoredAndAnEmptyNameIsRefused() {
        val activity = showDevices()
        // Subscribed before the rename so the event is not missed.
        val renamed = EventBus.observe(NewNameEvent::class.java).test()
        row(activity, "Living room TV").findViewById<View>(R.id.devices_container).performClick()
        idle()
        activity.findViewById<View>(R.id.recent_device_edit_icon).performClick()
        val edit = activity.findViewById<EditText>(R.id.recent_device_edit_text)
        assertEquals(View.VISIBLE, edit.visibility)

        edit.setText("")
        activity.findViewById<View>(R.id.recent_device_save).performClick()
        // An empty name is refused with a toast; the next step then saves a real one.
        assertEquals(app.getString(R.string.device_name_cannot_be_empty), ShadowToast.getTextOfLatestToast())

        edit.setText("Lounge")
        activity.findViewById<View>(R.id.recent_device_save).performClick()
        await { names().contains("Lounge") }
        await { renamed.valueCount() == 1 }
        assertEquals("Lounge", renamed.values()[0].name)
    }
}
