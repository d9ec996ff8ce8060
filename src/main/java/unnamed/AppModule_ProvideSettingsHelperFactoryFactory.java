/*
 * Factory that builds a ContextStringProvider from the Context given by its provider, by calling
 * AppModule.provideSettingsHelperFactory on each get(). A null result raises NullPointerException.
 * DaggerAppComponent wraps this factory in DoubleCheck, so one instance is shared per component.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSettingsHelperFactoryFactory
    implements Factory<ContextStringProvider> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsHelperFactoryFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextStringProvider get() {
    return Preconditions.checkNotNull(
        AppModule.provideSettingsHelperFactory(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContextStringProvider> create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsHelperFactoryFactory(contextProvider);
  }
}
