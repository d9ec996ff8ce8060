/*
 * Shared base for the screen tests. launch starts HomeActivity and records its controller so the
 * After step can destroy it. idle and await pump the main looper, and open switches screens
 * through the activity's navigator. connect and awaitAction talk to a FakeTv, which listens from
 * construction, so connect can tap connect and then accept.
 */
package com.velnebex.kiviremote

import android.os.Looper
import android.support.v4.app.Fragment
import android.view.View
import com.google.gson.JsonObject
import com.velnebex.kiviremote.presentation.base.BaseActivity
import com.velnebex.kiviremote.presentation.home.HomeActivity
import com.velnebex.kiviremote.presentation.home.main.MainFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.Command
import unnamed.Navigator

/**
 * Test base: starts the app's activity, moves it between screens by router key, waits for work
 * that other threads hand to the main thread, and destroys the activity after each test.
 */
abstract class Screens {
    private val controllers = ArrayList<ActivityController<HomeActivity>>()

    fun launch(): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    @After
    fun closeActivities() {
        controllers.forEach { it.pause().stop().destroy() }
    }

    fun idle(millis: Long = 0) {
        // Runs main-looper tasks due within millis, advancing the looper clock; 0 runs only those
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds.
     */
    fun await(condition: () -> Boolean) {
        // The five-second limit is wall-clock time, while each pass moves the looper clock 10 ms.
        // The sleep lets socket and database threads progress between passes.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle(10)
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            Thread.sleep(10)
        }
    }

    /**
     * Sends the key through the activity's own navigator, as the app's Router does.
     */
    fun open(activity: HomeActivity, key: String, data: Any? = null): Fragment {
        // router is private to BaseActivity, so it is read by reflection; getDeclaredField throws
        // if no such field exists.
        val field = BaseActivity::class.java.getDeclaredField("router").apply { isAccessible = true }
        (field.get(activity) as Navigator).applyCommands(arrayOf(Command(Command.Kind.FORWARD, key, data)))
        idle()
        return current(activity)
    }

    /**
     * Finds the TV on Wi-Fi, connects to it from the device search screen and waits for the main
     * screen, as a user would.
     */
    fun connect(tv: FakeTv): HomeActivity {
        Start.joinWifi(RuntimeEnvironment.getApplication())
        val activity = launch()
        Start.announce(activity, tv.port)
        idle()
        // The tap comes before accept, which waits up to five seconds for the connection the tap
        // makes. The app must then send REQUEST_INITIAL before REQUEST_ASPECT.
        activity.findViewById<View>(R.id.single_device_connect).performClick()
        tv.accept()
        tv.receiveAction("REQUEST_INITIAL")
        tv.receiveAction("REQUEST_ASPECT")
        await { current(activity) is MainFragment }
        return activity
    }

    /**
     * Runs the main looper until the app has sent a line with this action, skipping others.
     */
    fun awaitAction(tv: FakeTv, action: String): JsonObject {
        var found: JsonObject? = null
        await {
            // poll never blocks, so each pass drains only lines already arrived and breaks when
            // none is ready, letting await keep the main looper running. found survives between
            // passes.
            while (found == null) {
                val message = tv.poll() ?: break
                if (message.get("action")?.asString == action) found = message
            }
            found != null
        }
        return found!!
    }

    fun current(activity: HomeActivity): Fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_home_container)!!
}
