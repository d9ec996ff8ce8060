/*
 * Robolectric tests of the connection path with FakeTv. They cover saving and reconnecting the
 * chosen TV, carrying keys and settings both ways, the lost-connection indicator, and the screen
 * shown without Wi-Fi.
 */
package com.velnebex.kiviremote

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.provider.Settings
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import com.velnebex.kiviremote.net.model.AspectMessage
import com.velnebex.kiviremote.presentation.home.main.MainFragment
import com.velnebex.kiviremote.presentation.home.main.MainFragmentViewModel
import com.velnebex.kiviremote.presentation.home.tvsettings.TvSettingsState
import android.arch.lifecycle.ViewModelProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPreferences
import unnamed.EventBus
import unnamed.GotAspectEvent
import unnamed.NewAspectEvent
import unnamed.SendKeyEvent

@RunWith(RobolectricTestRunner::class)
class ConnectionTest : Screens() {
    private val tv = FakeTv()
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)

    @After
    fun closeTv() = tv.close()

    @Test
    fun announcedTvConnectsSavesItselfAndCarriesKeys() {
        val activity = connect(tv)
        // SessionManager saves the connected model's name under current_connection.
        assertEquals("Living room TV", preferences.getString("current_connection", null))
        assertTrue(AppPreferences.isReconnectNeeded())
        // The connected TV must appear exactly once in the recent_devices table.
        SQLiteDatabase.openDatabase(app.getDatabasePath("kivi-db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT actual_name FROM recent_devices", null).use {
                assertTrue(it.moveToFirst())
                assertEquals("Living room TV", it.getString(0))
                assertEquals(1, it.count)
            }
        }
        EventBus.post(SendKeyEvent(KeyEvent.KEYCODE_DPAD_UP))
        // KEYCODE_DPAD_UP is 19, so the key reaches the socket as this exact JSON line.
        assertEquals("{\"action\":\"keyevent\",\"keyCode\":19}", tv.receiveAction("keyevent").toString())
        // The lost-connection indicator stays hidden while connected.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.disconnect_status_indicator).visibility)
    }

    @Test
    fun tvLinesReachTheAppAsEventsAndEmptyListsGoOutAsNull() {
        connect(tv)
        // Subscribed before the line is sent, so the event cannot be missed.
        val events = EventBus.observe(GotAspectEvent::class.java).test()
        tv.send("{\"type\":\"aspect\",\"serverVersionCode\":20,\"currentPort\":2,\"settings\":[{\"type\":\"BRIGHTNESS\",\"value\":70}]}")
        // The line is read on the reader thread and posted on the main thread, hence the wait.
        await { events.valueCount() == 1 }
        assertEquals(2, events.values()[0].msg!!.currentPort)
        // aspectEvent also copies the reply into TvSettingsState.
        assertEquals(70, TvSettingsState.aspectMsg!!.valueOf(AspectMessage.ASPECT_VALUE.BRIGHTNESS))

        EventBus.post(NewAspectEvent(AspectMessage(settings = emptyList())))
        // An empty settings list must be missing from the JSON the TV gets.
        assertFalse(tv.receiveAspect().has("settings"))
    }

    @Test
    fun chosenTvStaysChosenWhenTheSearchReordersTheList() {
        Start.joinWifi(app)
        val activity = launch()
        Start.announce(activity, tv.port, "Kitchen TV")
        // Bedroom TV points at port 1, not at the fake TV, so a connection reaching the fake TV
        // means Kitchen TV stayed chosen.
        Start.announce(activity, 1, "Bedroom TV")
        idle()
        val rows = activity.findViewById<RecyclerView>(R.id.devices_container)
        await { rows.childCount == 2 }
        rows.getChildAt(0).performClick()
        // The repeated announcement may reorder the list after the choice.
        Start.announce(activity, tv.port, "Kitchen TV")
        idle()
        activity.findViewById<View>(R.id.multiple_device_connect).performClick()
        tv.accept()
        tv.receiveAction("REQUEST_INITIAL")
    }

    @Test
    fun rememberedTvIsReconnectedAtStart() {
        // The stored name and reconnect flag that a past connection leaves behind.
        preferences.edit().putString("current_connection", "Living room TV").putBoolean("need_reconnect", true).commit()
        val activity = launch()
        // With both set, the app starts on MainFragment.
        assertTrue(current(activity) is MainFragment)
        Start.announce(activity, tv.port)
        idle()
        // No tap is needed: the announcement alone leads to the connection.
        tv.accept()
        tv.receiveAction("REQUEST_INITIAL")
    }

    @Test
    fun lostConnectionShowsTheIndicatorAndTheReturningNetworkReconnects() {
        val activity = connect(tv)
        // The fake TV closes its end; the reader sees the end of the stream, drops the session and
        // posts the lost state.
        tv.hangUp()
        await { activity.findViewById<View>(R.id.disconnect_status_indicator).visibility == View.VISIBLE }
        // The connectivity broadcast, with the reconnect flag still set, brings a new connection.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        tv.accept()
        tv.receiveAction("REQUEST_INITIAL")
        await { activity.findViewById<View>(R.id.disconnect_status_indicator).visibility == View.GONE }
    }

    @Test
    fun disconnectClosesTheSessionAndForgetsTheReconnect() {
        val activity = connect(tv)
        ViewModelProviders.of(current(activity)).get(MainFragmentViewModel::class.java).disconnect()
        // Drains what the app sent until receive returns null.
        while (tv.receive() != null) {
        }
        // disconnect clears the flag before the socket closes.
        assertFalse(AppPreferences.isReconnectNeeded())
    }

    @Test
    fun withoutWifiOnlyTheWayToWifiSettingsShows() {
        val activity = launch()
        Start.announce(activity, tv.port)
        idle()
        // joinWifi is not called here, so only the Wi-Fi prompt shows.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.wifi_is_not_available_container).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.single_device_container).visibility)
        activity.findViewById<View>(R.id.wifi_settings).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
