/*
 * Wraps the default SharedPreferences in a singleton with typed getters and setters for mute,
 * cursor speed, selected tab, dark mode and reconnect flags. Setters write with apply, so the disk
 * write happens in the background.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object AppPreferences {

    private lateinit var preferences: SharedPreferences

    /**
     * Must run before any getter or setter, because until then the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        synchronized(this) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context)
        }
    }

    fun isMuted() = preferences.getBoolean("muteStatus",false)

    fun setCursorSpeed(speed: Int) {
        preferences.edit().putInt("cursor_speed", speed).apply()
    }

    /**
     * Returns 50 when no speed has been stored yet.
     */
    fun getCursorSpeed() = preferences.getInt("cursor_speed",50)

    fun setTabSelected(id: Int) {
        preferences.edit().putInt("tab_selected", id).apply()
    }

    fun setDarkMode(isEnabled:Boolean) {
        preferences.edit().putBoolean("dark_mode", isEnabled).apply()
    }

    /**
     * Dark mode counts as on until it is set explicitly.
     */
    fun isDarkMode() = preferences.getBoolean("dark_mode", true)

    fun isReconnectNeeded() = preferences.getBoolean("need_reconnect", false)

    fun setNeedReconnect(isNeeded:Boolean) {
        preferences.edit().putBoolean("need_reconnect", isNeeded).apply()
    }

    fun getTabSelected() = preferences.getInt("tab_selected", 0)

}
