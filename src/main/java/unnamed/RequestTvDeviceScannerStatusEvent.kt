package unnamed

/**
 * Asks the TV for its scanner status, answered by a CountHolder.
 */
class RequestTvDeviceScannerStatusEvent
