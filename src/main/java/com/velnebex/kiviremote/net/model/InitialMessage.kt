package com.velnebex.kiviremote.net.model

import unnamed.Port

/**
 * The first message a TV sends: its server version and its inputs.
 */
class InitialMessage(
        val serverVersionCode: Int = 0,
        val driverValueList: List<Port>? = null
)
