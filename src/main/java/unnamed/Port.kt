package unnamed

/**
 * One of the TV's inputs as it reports it; only type "INPUT_PORT" entries are listed as inputs.
 */
class Port(val type: String = "", val name: String = "", val id: Int = 0)
