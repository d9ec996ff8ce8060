package unnamed

/**
 * The TV's installed apps, as its reply to REQUEST_APPS.
 */
data class AppsEvent(val apps: List<AppInfo>)
