/*
 * Dagger's MembersInjector for RecentDevicesFragment, holding one provider for each injected
 * field. create and the constructor take the providers in the order database, factory,
 * preferences. Each injectMembers call asks every provider once and stores each result in the
 * matching fragment field.
 */
package com.velnebex.kiviremote.presentation.home.recentdevices;

import android.content.SharedPreferences;

import com.velnebex.kiviremote.persistence.AppDatabase;
import com.velnebex.kiviremote.presentation.base.ViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the database, viewModelFactory and preferences fields of a RecentDevicesFragment.
 */
public final class RecentDevicesFragment_MembersInjector implements MembersInjector<RecentDevicesFragment> {

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<ViewModelFactory> presenterProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public RecentDevicesFragment_MembersInjector(Provider<AppDatabase> databaseProvider,
      Provider<ViewModelFactory> presenterProvider, Provider<SharedPreferences> preferencesProvider) {
    // Each assert runs only with assertions enabled. Otherwise a null provider fails only later,
    // when injectMembers calls get() on it.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RecentDevicesFragment> create(Provider<AppDatabase> databaseProvider,
      Provider<ViewModelFactory> presenterProvider, Provider<SharedPreferences> preferencesProvider) {
    return new RecentDevicesFragment_MembersInjector(databaseProvider, presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(RecentDevicesFragment instance) {
    // A null target throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so a provider that throws leaves the later fields unset.
    instance.database = databaseProvider.get();
    instance.viewModelFactory = presenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
