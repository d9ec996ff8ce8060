/*
 * Adapts AppModule.provideAppDatabase to Dagger's Factory interface: each get() pulls a Context
 * from the provider and builds a new Room database. A null result raises NullPointerException.
 * Sharing a single database is left to the DoubleCheck wrapper that DaggerAppComponent puts around
 * this factory.
 */
package unnamed;

import android.content.Context;

import com.velnebex.kiviremote.persistence.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(
        AppModule.provideAppDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(contextProvider);
  }
}
