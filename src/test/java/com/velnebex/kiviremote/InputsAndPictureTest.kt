/*
 * Drives the inputs and picture screens against FakeTv. tvState plays the TV's opening messages,
 * and openInputs connects and opens the inputs list. Each test taps a row or control, then checks
 * the line the app sends or the check mark it shows. The server version sent decides the behaviour
 * tested: with 20 the app waits for the TV to confirm an input change, and with 18 it checks the
 * new input at once.
 */
package com.velnebex.kiviremote

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import com.velnebex.kiviremote.presentation.home.HomeActivity
import com.velnebex.kiviremote.presentation.home.main.MainFragment
import com.velnebex.kiviremote.presentation.home.ports.PortsFragment
import com.velnebex.kiviremote.presentation.home.tvsettings.TvSettingsState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InputsAndPictureTest : Screens() {
    private val tv = FakeTv()

    @After
    fun closeTv() = tv.close()

    private fun tvState(version: Int, currentPort: Int) {
        // Order matters. initial lists the ports with their ids (HDMI 1 is 1, HDMI 2 is 2, AV is
        // 5). available lists the settings and the three colour temperature variants. aspect comes
        // last with the current values.
        tv.send("{\"type\":\"initial\",\"serverVersionCode\":$version,\"driverValueList\":[" +
                "{\"type\":\"INPUT_PORT\",\"name\":\"HDMI 1\",\"id\":1},{\"type\":\"INPUT_PORT\",\"name\":\"HDMI 2\",\"id\":2},{\"type\":\"INPUT_PORT\",\"name\":\"AV\",\"id\":5}]}")
        tv.send("{\"type\":\"available\",\"settings\":[{\"type\":\"BRIGHTNESS\"},{\"type\":\"COLOR_TEMPERATURE\",\"variants\":[\"Cool\",\"Standard\",\"Warm\"]}]}")
        aspect(version, currentPort)
    }

    private fun aspect(version: Int, currentPort: Int) {
        // COLOR_TEMPERATURE 2 is an index into the variants sent by tvState, so the screen shows
        // Warm. currentPort is a port id, not a list position.
        tv.send("{\"type\":\"aspect\",\"serverVersionCode\":$version,\"currentPort\":$currentPort," +
                "\"settings\":[{\"type\":\"BRIGHTNESS\",\"value\":65},{\"type\":\"COLOR_TEMPERATURE\",\"value\":2}]}")
    }

    /**
     * Connects, lets the TV report its inputs (HDMI 2 current) and opens the inputs screen.
     */
    private fun openInputs(version: Int): Pair<HomeActivity, RecyclerView> {
        val activity = connect(tv)
        tvState(version, 2)
        // Waits until the app holds the aspect message, so the inputs screen opens with the
        // current port known.
        await { TvSettingsState.aspectMsg != null }
        activity.findViewById<View>(R.id.input).performClick()
        idle()
        assertTrue(current(activity) is PortsFragment)
        val list = activity.findViewById<RecyclerView>(R.id.ports_container)
        // Four rows: the three ports from the initial message plus the HOME row that follows them.
        await { list.childCount == 4 }
        return activity to list
    }

    private fun rows(list: RecyclerView) = List(list.childCount) { list.getChildAt(it) }

    private fun checked(list: RecyclerView) = rows(list).filter { it.findViewById<CheckBox>(R.id.check_port).isChecked }
            .map { it.findViewById<TextView>(R.id.text_port).text.toString() }

    private fun row(list: RecyclerView, name: String) = rows(list).first { it.findViewById<TextView>(R.id.text_port).text.toString() == name }

    @Test
    fun inputsShowWithTheCurrentOneCheckedAndHomeLast() {
        val (activity, list) = openInputs(20)
        assertEquals(listOf("HDMI 1", "HDMI 2", "AV", "HOME"), rows(list).map { it.findViewById<TextView>(R.id.text_port).text.toString() })
        assertEquals(listOf("HDMI 2"), checked(list))

        row(list, "HOME").performClick()
        // HOME sends a press and a release as two action lines, then the app returns to the main
        // screen.
        tv.receiveAction("HOME_DOWN")
        tv.receiveAction("HOME_UP")
        idle()
        assertTrue(current(activity) is MainFragment)
    }

    @Test
    fun newerServerConfirmsTheChoiceByAskingAgainUpToThreeTimes() {
        val (activity, list) = openInputs(20)
        row(list, "AV").performClick()
        // Choosing AV sends an aspect change whose first setting carries AV's id 5, not its row
        // position 2.
        assertEquals("{\"type\":\"INPUT_PORT\",\"value\":5}", tv.receiveAspect().getAsJsonArray("settings")[0].toString())
        // The TV does not switch: the app asks once, then three more times a second apart.
        repeat(4) {
            awaitAction(tv, "REQUEST_ASPECT")
            aspect(20, 2)
        }
        // The refresh bar hides once the retries end. The TV still reports port 2, so HDMI 2 stays
        // checked.
        await { activity.findViewById<View>(R.id.ports_refresh_bar).visibility == View.GONE }
        assertEquals(listOf("HDMI 2"), checked(list))

        row(list, "HDMI 1").performClick()
        tv.receiveAction("REQUEST_ASPECT")
        aspect(20, 1)
        await { checked(list) == listOf("HDMI 1") }
    }

    @Test
    fun olderServerAppliesTheChoiceAtOnce() {
        val (_, list) = openInputs(18)
        row(list, "AV").performClick()
        // Nothing is awaited from the TV here: with server version 18 the tap alone moves the
        // check mark.
        idle()
        assertEquals(listOf("AV"), checked(list))
    }

    @Test
    fun pictureSettingsShowTheTvValuesAndSendChanges() {
        val activity = connect(tv)
        tvState(20, 2)
        activity.findViewById<View>(R.id.button_aspect).performClick()
        // The screen asks the TV for its values when it opens.
        awaitAction(tv, "REQUEST_ASPECT")
        aspect(20, 2)
        val brightness = activity.findViewById<View>(R.id.brightness).findViewById<SeekBar>(R.id.seek)
        val temperature = activity.findViewById<View>(R.id.temperature).findViewById<TextView>(R.id.variant)
        await { brightness.progress == 65 && temperature.text.toString() == "Warm" }

        brightness.progress = 30
        // Setting progress in code reports fromUser as false, so the listener is called directly
        // with true, as a user's drag reports it.
        shadowOf(brightness).onSeekBarChangeListener.onProgressChanged(brightness, 30, true)
        assertEquals("{\"type\":\"BRIGHTNESS\",\"value\":30}", tv.receiveAspect().getAsJsonArray("settings")[0].toString())

        activity.findViewById<View>(R.id.temperature).findViewById<View>(R.id.arrow).performClick()
        // From Warm, value 2 and the last of three variants, the arrow is expected to wrap round
        // to 0.
        assertEquals("{\"type\":\"COLOR_TEMPERATURE\",\"value\":0}", tv.receiveAspect().getAsJsonArray("settings")[0].toString())
    }
}
