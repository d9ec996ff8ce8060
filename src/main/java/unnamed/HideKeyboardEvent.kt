package unnamed

/**
 * Posted when the TV ends text input: the keyboard bar closes.
 */
class HideKeyboardEvent
