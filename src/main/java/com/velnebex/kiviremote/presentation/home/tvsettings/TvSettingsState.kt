/*
 * A single process-wide instance; both fields stay null until first assigned, so every reader must
 * handle null.
 */
package com.velnebex.kiviremote.presentation.home.tvsettings

import com.velnebex.kiviremote.net.model.AspectMessage
import unnamed.DriverValue

/**
 * The TV's latest aspect data and inputs, kept as GotAspectEvents arrive, for screens that open
 * before the next reply.
 */
object TvSettingsState {
    var aspectMsg: AspectMessage? = null
    var ports: List<DriverValue>? = null
}
