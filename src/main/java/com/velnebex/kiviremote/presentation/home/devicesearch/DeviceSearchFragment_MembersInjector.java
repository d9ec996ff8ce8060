/*
 * Dagger's MembersInjector for DeviceSearchFragment. create and the constructor wrap one provider.
 * Each injectMembers call asks that provider for a ViewModelFactory and stores it in the
 * fragment's viewModelFactory field.
 */
package com.velnebex.kiviremote.presentation.home.devicesearch;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the viewModelFactory field of a DeviceSearchFragment from its provider.
 */
public final class DeviceSearchFragment_MembersInjector implements MembersInjector<DeviceSearchFragment> {

  /**
   * Asked again on every injectMembers call, so whether fragments share one factory depends on the
   * provider.
   */
  private final Provider<ViewModelFactory> presenterProvider;

  public DeviceSearchFragment_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceSearchFragment> create(Provider<ViewModelFactory> presenterProvider) {
    return new DeviceSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceSearchFragment instance) {
    // A null fragment fails here with a clear message, not at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly from Java, so viewModelFactory cannot be private in the Kotlin
    // class.
    instance.viewModelFactory = presenterProvider.get();
  }
}
