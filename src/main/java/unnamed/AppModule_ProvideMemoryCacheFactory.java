/*
 * Factory for the bitmap cache: each get() asks the provider for a Context and calls
 * AppModule.provideMemoryCache, which sizes a new BitmapLruCache at a tenth of the memory class,
 * in kilobytes. A null result raises NullPointerException, and DaggerAppComponent caches the first
 * result.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMemoryCacheFactory implements Factory<BitmapLruCache> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideMemoryCacheFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BitmapLruCache get() {
    return Preconditions.checkNotNull(
        AppModule.provideMemoryCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitmapLruCache> create(Provider<Context> contextProvider) {
    return new AppModule_ProvideMemoryCacheFactory(contextProvider);
  }
}
