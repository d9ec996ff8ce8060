package unnamed

/**
 * One row of the inputs list: its name, icon, number and whether it is the TV's current input.
 */
data class DriverValue(val portName: String, val portImage: Int, val portNum: Int, val isActive: Boolean)
