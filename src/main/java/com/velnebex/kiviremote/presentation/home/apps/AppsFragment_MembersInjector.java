/*
 * Fills an AppsFragment's view model factory and bitmap cache from two providers that the injector
 * keeps from construction, asking both each time injectMembers runs.
 */
package com.velnebex.kiviremote.presentation.home.apps;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import unnamed.BitmapLruCache;
import dagger.MembersInjector;

/**
 * Writes both injected fields of an AppsFragment from the two providers.
 */
public final class AppsFragment_MembersInjector implements MembersInjector<AppsFragment> {

  private final Provider<ViewModelFactory> presenterProvider;

  private final Provider<BitmapLruCache> dependencyProvider;

  public AppsFragment_MembersInjector(
      Provider<ViewModelFactory> presenterProvider, Provider<BitmapLruCache> dependencyProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider shows up later as a
    // NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<AppsFragment> create(
      Provider<ViewModelFactory> presenterProvider, Provider<BitmapLruCache> dependencyProvider) {
    // Does the same as the constructor, behind a static factory method.
    return new AppsFragment_MembersInjector(presenterProvider, dependencyProvider);
  }

  @Override
  public void injectMembers(AppsFragment instance) {
    // A null fragment fails fast, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from each provider.
    instance.viewModelFactory = presenterProvider.get();
    // Both fields must be set before onViewCreated and icon() read them.
    instance.bitmapLruCache = dependencyProvider.get();
  }
}
