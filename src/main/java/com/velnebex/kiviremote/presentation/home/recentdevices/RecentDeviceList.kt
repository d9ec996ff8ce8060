/*
 * Its only state is a ViewModelFactory, which RecentDeviceList_MembersInjector writes into the
 * lateinit field.
 */
package com.velnebex.kiviremote.presentation.home.recentdevices

import com.velnebex.kiviremote.presentation.base.ViewModelFactory
import javax.inject.Inject

/**
 * Injection target that receives the view model factory.
 */
class RecentDeviceList {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
}
