/*
 * Writes a HomeActivity's viewModelFactory field from a provider that the injector keeps from
 * construction. Each injectMembers call asks the provider again, so whether the activity gets a
 * new or a shared factory depends on that provider.
 */
package com.velnebex.kiviremote.presentation.home;

import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the viewModelFactory field of a HomeActivity from its provider.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {

  private final Provider<ViewModelFactory> presenterProvider;

  public HomeActivity_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<ViewModelFactory> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity fails fast, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field must be set before initView reads it through ViewModelProviders.
    instance.viewModelFactory = presenterProvider.get();
  }
}
