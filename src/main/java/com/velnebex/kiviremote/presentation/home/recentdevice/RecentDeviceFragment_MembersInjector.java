/*
 * Dagger's MembersInjector for RecentDeviceFragment. It keeps one provider from construction. Each
 * injectMembers call asks that provider for a ViewModelFactory and writes the result into the
 * fragment's viewModelFactory field.
 */
package com.velnebex.kiviremote.presentation.home.recentdevice;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the viewModelFactory field of a RecentDeviceFragment from its provider.
 */
public final class RecentDeviceFragment_MembersInjector implements MembersInjector<RecentDeviceFragment> {

  /**
   * Asked again on every injectMembers call, so whether injected fragments share one factory
   * depends on the provider.
   */
  private final Provider<ViewModelFactory> presenterProvider;

  public RecentDeviceFragment_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecentDeviceFragment> create(Provider<ViewModelFactory> presenterProvider) {
    return new RecentDeviceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecentDeviceFragment instance) {
    // A null fragment fails here with a clear message, not at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly from Java, so viewModelFactory cannot be private in
    // RecentDeviceFragment.
    instance.viewModelFactory = presenterProvider.get();
  }
}
