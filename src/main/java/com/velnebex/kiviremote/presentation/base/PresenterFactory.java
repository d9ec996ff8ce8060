/*
 * Dagger factory that builds a ViewModelFactory from eight injected providers. Each get call asks
 * every provider for a value and constructs a new ViewModelFactory, so this class caches nothing;
 * whether the dependencies themselves are shared depends on how each provider is scoped. The
 * static create method is a shortcut to the constructor.
 */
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

public final class PresenterFactory implements Factory<ViewModelFactory> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<BitmapLruCache> memoryCacheProvider;

  private final Provider<Router> routerProvider;

  private final Provider<UpnpManager> upnpManagerProvider;

  private final Provider<Gateway> gatewayProvider;

  private final Provider<NsdHelper> nsdHelperProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ContextStringProvider> stringProviderProvider;

  public PresenterFactory(Provider<AppDatabase> appDatabaseProvider,
      Provider<BitmapLruCache> memoryCacheProvider, Provider<Router> routerProvider,
      Provider<UpnpManager> upnpManagerProvider, Provider<Gateway> gatewayProvider,
      Provider<NsdHelper> nsdHelperProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<ContextStringProvider> stringProviderProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider shows up later as a NullPointerException in newInstance.
    assert appDatabaseProvider != null;
    this.appDatabaseProvider = appDatabaseProvider;
    assert memoryCacheProvider != null;
    this.memoryCacheProvider = memoryCacheProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert upnpManagerProvider != null;
    this.upnpManagerProvider = upnpManagerProvider;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
    assert nsdHelperProvider != null;
    this.nsdHelperProvider = nsdHelperProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance();
  }

  public ViewModelFactory newInstance() {
    // Providers are queried in constructor-parameter order, and the values must line up with the
    // parameter order of ViewModelFactory's constructor.
    return new ViewModelFactory(appDatabaseProvider.get(), memoryCacheProvider.get(), routerProvider.get(), upnpManagerProvider.get(), gatewayProvider.get(), nsdHelperProvider.get(), preferencesProvider.get(), stringProviderProvider.get());
  }

  public static Factory<ViewModelFactory> create(Provider<AppDatabase> appDatabaseProvider,
      Provider<BitmapLruCache> memoryCacheProvider, Provider<Router> routerProvider,
      Provider<UpnpManager> upnpManagerProvider, Provider<Gateway> gatewayProvider,
      Provider<NsdHelper> nsdHelperProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<ContextStringProvider> stringProviderProvider) {
    // Does the same as calling the constructor, with no checks beyond its asserts.
    return new PresenterFactory(appDatabaseProvider, memoryCacheProvider, routerProvider, upnpManagerProvider, gatewayProvider, nsdHelperProvider, preferencesProvider, stringProviderProvider);
  }
}
