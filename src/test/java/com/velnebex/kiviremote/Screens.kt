package com.velnebex.kiviremote

import android.os.Looper
import android.support.v4.app.Fragment
import com.velnebex.kiviremote.presentation.base.BaseActivity
import com.velnebex.kiviremote.presentation.home.HomeActivity
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.Command
import unnamed.Navigator

/**
 * Test helpers: start the app's activity and move it between screens by router key.
 */
object Screens {

    fun launch(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)
    }

    /**
     * Sends the key through the activity's own navigator, as the app's Router does.
     */
    fun open(activity: HomeActivity, key: String, data: Any? = null): Fragment {
        val field = BaseActivity::class.java.getDeclaredField("router").apply { isAccessible = true }
        (field.get(activity) as Navigator).applyCommands(arrayOf(Command(Command.Kind.FORWARD, key, data)))
        idle()
        return current(activity)
    }

    fun current(activity: HomeActivity): Fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_home_container)!!
}
