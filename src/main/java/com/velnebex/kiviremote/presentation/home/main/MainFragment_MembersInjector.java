/*
 * Built once around a provider by create or the constructor, it can then inject any number of
 * fragments; the field is assigned directly, so viewModelFactory must stay visible to this
 * package.
 */
package com.velnebex.kiviremote.presentation.home.main;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the viewModelFactory field of a MainFragment from its provider.
 */
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {

  private final Provider<ViewModelFactory> presenterProvider;

  public MainFragment_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<ViewModelFactory> presenterProvider) {
    return new MainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one factory depends on what
    // the provider returns.
    instance.viewModelFactory = presenterProvider.get();
  }
}
