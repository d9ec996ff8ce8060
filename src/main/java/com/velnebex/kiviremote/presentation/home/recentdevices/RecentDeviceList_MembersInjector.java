/*
 * Dagger's MembersInjector for RecentDeviceList. create and the constructor wrap one provider.
 * Each injectMembers call asks that provider for a ViewModelFactory and writes it into the
 * target's viewModelFactory field.
 */
package com.velnebex.kiviremote.presentation.home.recentdevices;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the viewModelFactory field of a RecentDeviceList from its provider.
 */
public final class RecentDeviceList_MembersInjector implements MembersInjector<RecentDeviceList> {

  /**
   * Asked again on every injectMembers call, so whether targets share one factory depends on the
   * provider.
   */
  private final Provider<ViewModelFactory> presenterProvider;

  public RecentDeviceList_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecentDeviceList> create(Provider<ViewModelFactory> presenterProvider) {
    return new RecentDeviceList_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecentDeviceList instance) {
    // A null fragment fails here with a clear message, not at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly from Java, so viewModelFactory cannot be private in
    // RecentDeviceList.
    instance.viewModelFactory = presenterProvider.get();
  }
}
