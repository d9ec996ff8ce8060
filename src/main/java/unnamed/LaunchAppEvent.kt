package unnamed

/**
 * Asks the TV to launch the app with this package.
 */
data class LaunchAppEvent(val packageName: String)
