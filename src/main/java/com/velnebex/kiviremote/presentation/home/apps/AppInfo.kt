package com.velnebex.kiviremote.presentation.home.apps

/**
 * An app on the TV as the apps list shows it: its name, and the package that launches it.
 */
data class AppInfo(val name: String?, val packageName: String?)
