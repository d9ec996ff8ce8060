/*
 * Factory producing a UpnpManager from three providers: a Session, a NetworkManager and
 * SharedPreferences. Each get() resolves all three in that order at call time and passes them to
 * AppModule.provideSettingsHelper. A null result raises NullPointerException.
 */
package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSettingsHelperFactory implements Factory<UpnpManager> {
  /**
   * Despite its name this field holds the Session provider, not a module; its value becomes the
   * first argument to provideSettingsHelper.
   */
  private final Provider<Session> module;

  private final Provider<NetworkManager> helperProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public AppModule_ProvideSettingsHelperFactory(
      Provider<Session> module,
      Provider<NetworkManager> helperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // These asserts only check when assertions are enabled; with them off, a null provider is
    // stored and fails at get() instead.
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UpnpManager get() {
    // The argument order must match provideSettingsHelper's parameters (session, network manager,
    // preferences), because all three are plain positional values.
    return Preconditions.checkNotNull(
        AppModule.provideSettingsHelper(
            module.get(), helperProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpnpManager> create(
      Provider<Session> module,
      Provider<NetworkManager> helperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppModule_ProvideSettingsHelperFactory(module, helperProvider, preferencesProvider);
  }
}
