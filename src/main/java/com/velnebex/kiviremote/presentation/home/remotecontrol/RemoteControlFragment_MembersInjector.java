/*
 * Dagger member injection for RemoteControlFragment: the static create or the constructor keeps
 * one Provider, and injectMembers writes a value from it into the fragment's viewModelFactory
 * field, which must therefore be reachable from this class.
 */
package com.velnebex.kiviremote.presentation.home.remotecontrol;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the viewModelFactory field of a RemoteControlFragment from its provider.
 */
public final class RemoteControlFragment_MembersInjector implements MembersInjector<RemoteControlFragment> {

  private final Provider<ViewModelFactory> presenterProvider;

  public RemoteControlFragment_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RemoteControlFragment> create(Provider<ViewModelFactory> presenterProvider) {
    return new RemoteControlFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RemoteControlFragment instance) {
    // A null fragment fails here with a clear message, not at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, not once in the constructor, so whether two fragments share a
    // factory depends on how the provider is scoped.
    instance.viewModelFactory = presenterProvider.get();
  }
}
