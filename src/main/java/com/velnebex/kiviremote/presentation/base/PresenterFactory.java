package com.velnebex.kiviremote.presentation.base;

import android.content.SharedPreferences;

import com.velnebex.kiviremote.persistence.AppDatabase;

import javax.inject.Provider;

import unnamed.BitmapLruCache;
import unnamed.ContextStringProvider;
import unnamed.Gateway;
import unnamed.NsdHelper;
import unnamed.UpnpManager;
import unnamed.Router;

import dagger.internal.Factory;

/**
 * Every get builds a new ViewModelFactory; nothing is cached here.
 */
public final class PresenterFactory implements Factory<ViewModelFactory> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<BitmapLruCache> repositoryProvider;

  private final Provider<Router> schedulerProvider;

  private final Provider<UpnpManager> networkClientProvider;

  private final Provider<Gateway> clockProvider;

  private final Provider<NsdHelper> deviceInfoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ContextStringProvider> gatewayProvider;

  public PresenterFactory(Provider<AppDatabase> appDatabaseProvider,
      Provider<BitmapLruCache> repositoryProvider, Provider<Router> schedulerProvider,
      Provider<UpnpManager> networkClientProvider, Provider<Gateway> clockProvider,
      Provider<NsdHelper> deviceInfoProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<ContextStringProvider> gatewayProvider) {
    // Java asserts run only when assertions are enabled, so a null provider is normally accepted
    // here and fails later in newInstance.
    assert appDatabaseProvider != null;
    this.appDatabaseProvider = appDatabaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance();
  }

  public ViewModelFactory newInstance() {
    // Each provider is asked once per call, and the values go to the ViewModelFactory constructor
    // in this fixed order.
    return new ViewModelFactory(appDatabaseProvider.get(), repositoryProvider.get(), schedulerProvider.get(), networkClientProvider.get(), clockProvider.get(), deviceInfoProvider.get(), preferencesProvider.get(), gatewayProvider.get());
  }

  public static Factory<ViewModelFactory> create(Provider<AppDatabase> appDatabaseProvider,
      Provider<BitmapLruCache> repositoryProvider, Provider<Router> schedulerProvider,
      Provider<UpnpManager> networkClientProvider, Provider<Gateway> clockProvider,
      Provider<NsdHelper> deviceInfoProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<ContextStringProvider> gatewayProvider) {
    // Equivalent to calling the constructor; each call returns a separate factory.
    return new PresenterFactory(appDatabaseProvider, repositoryProvider, schedulerProvider, networkClientProvider, clockProvider, deviceInfoProvider, preferencesProvider, gatewayProvider);
  }
}
