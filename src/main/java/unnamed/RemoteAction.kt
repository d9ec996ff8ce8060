/*
 * Enumerates remote actions; names mix upper and lower case, so name() and valueOf see them
 * exactly as written.
 */
package unnamed

enum class RemoteAction {
    REQUEST_INITIAL,
    REQUEST_VOLUME,
    REQUEST_APPS,
    REQUEST_ASPECT,
    LAUNCH_APP,
    PING,
    SWITCH_OFF,
    SCROLL,
    SCROLL_TOP_TO_BOTTOM,
    SCROLL_BOTTOM_TO_TOP,
    HOME_DOWN,
    HOME_UP,
    LAUNCH_QUICK_APPS,
    OPEN_SETTINGS,
    motion,
    leftClick,
    keyevent,
    text,
    NAME_CHANGE,
}
