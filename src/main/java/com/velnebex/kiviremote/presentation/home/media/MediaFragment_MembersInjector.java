/*
 * Holds one provider from create or the constructor and, on each injectMembers call, stores its
 * current ViewModelFactory in the fragment's field, which must not be private for this assignment
 * to compile.
 */
package com.velnebex.kiviremote.presentation.home.media;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the viewModelFactory field of a MediaFragment from its provider.
 */
public final class MediaFragment_MembersInjector implements MembersInjector<MediaFragment> {

  private final Provider<ViewModelFactory> presenterProvider;

  public MediaFragment_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MediaFragment> create(Provider<ViewModelFactory> presenterProvider) {
    return new MediaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MediaFragment instance) {
    // Null is refused before the provider is touched, so a bad call costs no factory lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = presenterProvider.get();
  }
}
