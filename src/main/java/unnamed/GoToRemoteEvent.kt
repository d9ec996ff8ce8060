package unnamed

/**
 * Asks the main screen to show its remote control tab.
 */
class GoToRemoteEvent
