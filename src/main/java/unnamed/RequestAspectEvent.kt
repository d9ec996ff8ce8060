package unnamed

/**
 * Asks the TV for its aspect (picture and input) data.
 */
class RequestAspectEvent
