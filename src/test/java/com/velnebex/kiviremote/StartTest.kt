/*
 * Robolectric tests of HomeActivity's screens cover the first screen, the home container's
 * gradient in each theme, a fragment with a view for every router key, the main tab remembered
 * through AppPreferences, and the size of Glide's disk cache. Drawables are compared by the
 * resource id Robolectric recorded when creating them. The Glide check reads private fields by
 * reflection.
 */
package com.velnebex.kiviremote

import android.graphics.drawable.Drawable
import android.support.design.widget.TabLayout
import android.view.View
import com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchFragment
import com.velnebex.kiviremote.presentation.home.directories.DirectoriesFragment
import com.velnebex.kiviremote.presentation.home.gallery.GalleryFragment
import com.velnebex.kiviremote.presentation.home.main.MainFragment
import com.velnebex.kiviremote.presentation.home.ports.PortsFragment
import com.velnebex.kiviremote.presentation.home.recentdevice.RecentDeviceFragment
import com.velnebex.kiviremote.presentation.home.recentdevices.RecentDevicesFragment
import com.velnebex.kiviremote.presentation.home.recentdevices.TvSettingsFragment
import com.velnebex.kiviremote.presentation.home.remotecontrol.RemoteControlFragment
import com.velnebex.kiviremote.presentation.home.touchpad.TouchpadFragment
import com.velnebex.kiviremote.views.NoSwipeViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.Engine
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPreferences
import unnamed.RecentDevice

@RunWith(RobolectricTestRunner::class)
class StartTest : Screens() {

    @Test
    fun firstStartOpensDeviceSearch() {
        assertTrue(current(launch()) is DeviceSearchFragment)
    }

    @Test
    fun backgroundsFollowTheDarkModeSetting() {
        // The first launch expects the black gradient without setting dark mode, so it relies on
        // the starting preference. After the change, only a newly launched activity is checked.
        assertEquals(R.drawable.shape_gradient_black, resId(launch().findViewById<View>(R.id.activity_home_container).background))
        AppPreferences.setDarkMode(false)
        assertEquals(R.drawable.shape_gradient_white, resId(launch().findViewById<View>(R.id.activity_home_container).background))
    }

    @Test
    fun everyRouterKeyOpensItsScreen() {
        val activity = launch()
        mapOf("recent_devices_screen" to RecentDevicesFragment::class.java,
                "device_search_screen" to DeviceSearchFragment::class.java,
                "tv_settings_screen" to TvSettingsFragment::class.java,
                "remote_control_fragment_screen" to RemoteControlFragment::class.java,
                "touch_pad_fragment_screen" to TouchpadFragment::class.java,
                "ports_screen" to PortsFragment::class.java,
                "main_screen" to MainFragment::class.java,
                "gallery_screen" to GalleryFragment::class.java,
                "directories_screen" to DirectoriesFragment::class.java).forEach { (key, type) ->
            val fragment = open(activity, key)
            // Class equality is exact, so a subclass of the expected fragment fails, and the key
            // serves as the failure message.
            assertEquals(key, type, fragment.javaClass)
            // A non-null view shows the fragment got as far as onCreateView.
            assertNotNull(key, fragment.view)
        }
        // This screen takes a RecentDevice argument, so it is opened outside the map.
        val device = open(activity, "recent_device_screen", RecentDevice(1, "Living room TV", null))
        assertTrue(device is RecentDeviceFragment)
        assertNotNull(device.view)
    }

    @Test
    fun tabsSwapIconsAndTheLastOneIsRemembered() {
        val activity = launch()
        val main = open(activity, "main_screen")
        val tabs = main.view!!.findViewById<TabLayout>(R.id.main_tab_layout)
        // Index 2 is the third tab, and idle lets work posted by the selection run before the
        // icons are read.
        tabs.getTabAt(2)!!.select()
        idle()
        assertEquals(R.drawable.tab_apps_active, resId(tabs.getTabAt(2)!!.icon))
        assertEquals(R.drawable.tab_remote, resId(tabs.getTabAt(0)!!.icon))
        assertEquals(2, AppPreferences.getTabSelected())

        val reopened = open(activity, "main_screen")
        // A freshly opened main screen must start its pager on the stored index 2, not on the
        // first tab.
        assertEquals(2, reopened.view!!.findViewById<NoSwipeViewPager>(R.id.main_viewPager).currentItem)
    }

    @Test
    fun glideUsesTheAppsModuleWithA75MibDiskCache() {
        var value: Any = Glide.get(RuntimeEnvironment.getApplication())
        // Each step reads a private field declared on exactly that class from the value the
        // previous step got. The chain runs engine, then disk cache provider, then factory, then
        // size. Field.get also accepts a subclass of DiskLruCacheFactory, and a field named
        // otherwise throws NoSuchFieldException.
        listOf(Glide::class.java to "engine", Engine::class.java to "diskCacheProvider",
                Class.forName("com.bumptech.glide.load.engine.Engine\$LazyDiskCacheProvider") to "factory",
                DiskLruCacheFactory::class.java to "diskCacheSize").forEach { (type, name) ->
            value = type.getDeclaredField(name).apply { isAccessible = true }.get(value)
        }
        // 75 × 1024 × 1024 = 78,643,200. The L makes the expected value a Long, so it equals the
        // field only when that field yields a boxed long.
        assertEquals(75L * 1024 * 1024, value)
    }

    private fun resId(drawable: Drawable?) = shadowOf(drawable).createdFromResId
}
