/*
 * Fills the viewModelFactory field of a DirectoriesFragment from the provider it keeps; create
 * just wraps the constructor, and injectMembers does the work.
 */
package com.velnebex.kiviremote.presentation.home.directories;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DirectoriesFragment_MembersInjector implements MembersInjector<DirectoriesFragment> {

  private final Provider<ViewModelFactory> presenterProvider;

  public DirectoriesFragment_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DirectoriesFragment> create(Provider<ViewModelFactory> presenterProvider) {
    return new DirectoriesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DirectoriesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is asked anew on every call, so two fragments share a factory only if the provider
    // returns one.
    instance.viewModelFactory = presenterProvider.get();
  }
}
