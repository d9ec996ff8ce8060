/*
 * Writes a ViewModelFactory from the stored provider into each GalleryFragment passed to
 * injectMembers; create builds the injector the same way the constructor does.
 */
package com.velnebex.kiviremote.presentation.home.gallery;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {

  private final Provider<ViewModelFactory> presenterProvider;

  public GalleryFragment_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    // This check runs only when assertions are enabled; without them a null provider is stored and
    // fails on the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryFragment> create(Provider<ViewModelFactory> presenterProvider) {
    return new GalleryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = presenterProvider.get();
  }
}
