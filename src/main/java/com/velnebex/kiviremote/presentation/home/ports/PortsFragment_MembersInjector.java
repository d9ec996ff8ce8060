/*
 * Dagger's MembersInjector for PortsFragment. The single provider is kept from construction. Each
 * injectMembers call asks the provider for a ViewModelFactory and assigns it to the fragment's
 * viewModelFactory field.
 */
package com.velnebex.kiviremote.presentation.home.ports;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the viewModelFactory field of a PortsFragment from its provider.
 */
public final class PortsFragment_MembersInjector implements MembersInjector<PortsFragment> {

  /**
   * Asked again on every injectMembers call, so whether fragments share one factory depends on the
   * provider.
   */
  private final Provider<ViewModelFactory> presenterProvider;

  public PortsFragment_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PortsFragment> create(Provider<ViewModelFactory> presenterProvider) {
    return new PortsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PortsFragment instance) {
    // A null fragment fails here with a clear message, not at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned from Java, so viewModelFactory cannot be private in PortsFragment.
    instance.viewModelFactory = presenterProvider.get();
  }
}
