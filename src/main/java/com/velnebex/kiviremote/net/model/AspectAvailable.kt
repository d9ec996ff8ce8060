/*
 * Holds what a TV reports it can adjust: picture settings with their allowed variants, inputs, and
 * a table from server version to manufacturer code. Lists that the TV did not send stay null, not
 * empty.
 */
package com.velnebex.kiviremote.net.model

import unnamed.Port

/**
 * What the TV can set: each setting with its variants (for the switches), its inputs for servers
 * older than 19, and its manufacturer by server version.
 */
class AspectAvailable(
        val settings: List<AvailableSetting>? = null,
        val portsSettings: List<Port>? = null,
        private val manufactures: Map<Int, Int>? = null
) {
    class AvailableSetting(val type: AspectMessage.ASPECT_VALUE, val variants: List<String>? = null)

    /**
     * A null table and a missing version both give -1. For example, with {19 to 4}, version 19
     * gives 4 and version 20 gives -1.
     */
    fun getManufacture(serverVersionCode: Int): Int = manufactures?.get(serverVersionCode) ?: -1
}
