/*
 * Dagger member injection for TouchpadFragment: one Provider is held from construction, and each
 * injectMembers call stores what it yields in viewModelFactory, the field onViewCreated later uses
 * to build the view model.
 */
package com.velnebex.kiviremote.presentation.home.touchpad;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the viewModelFactory field of a TouchpadFragment from its provider.
 */
public final class TouchpadFragment_MembersInjector implements MembersInjector<TouchpadFragment> {

  private final Provider<ViewModelFactory> presenterProvider;

  public TouchpadFragment_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TouchpadFragment> create(Provider<ViewModelFactory> presenterProvider) {
    return new TouchpadFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TouchpadFragment instance) {
    // A null fragment fails here with a clear message, not at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() per call; the provider's scope, not this class, decides whether the instance
    // is shared.
    instance.viewModelFactory = presenterProvider.get();
  }
}
