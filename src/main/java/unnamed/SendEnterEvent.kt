package unnamed

/**
 * Asks for the Enter key to be sent.
 */
class SendEnterEvent
