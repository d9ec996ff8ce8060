/*
 * Adapts the static AppModule.provideHelper to Dagger's Factory interface. The Context is read
 * from its provider on every get() rather than at construction, so the context provider only has
 * to be usable by the time the helper is first requested.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() makes a new NsdHelper. It is cached by DoubleCheck in DaggerAppComponent.
 */
public final class AppModule_ProvideHelperFactory implements Factory<NsdHelper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideHelperFactory(Provider<Context> contextProvider) {
    // Java asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NsdHelper get() {
    // checkNotNull turns a null result into a NullPointerException carrying this message instead
    // of handing null to the classes being injected.
    return Preconditions.checkNotNull(
        AppModule.provideHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NsdHelper> create(Provider<Context> contextProvider) {
    return new AppModule_ProvideHelperFactory(contextProvider);
  }
}
