package unnamed

/**
 * Posted when the TV asks for text input: the keyboard bar opens.
 */
class ShowKeyboardEvent
