/*
 * Hands RouterModule's Router to the Dagger graph as a Factory, keeping one module instance for
 * every request.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get(); RouterHolder keeps the one Router.
 */
public final class RouterModule_ProvideRouterFactory implements Factory<Router> {
  private final RouterModule module;

  public RouterModule_ProvideRouterFactory(RouterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Router get() {
    // A null from the module fails here with a NullPointerException carrying this message, not
    // later where the Router is injected.
    return Preconditions.checkNotNull(
        module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Router> create(RouterModule module) {
    return new RouterModule_ProvideRouterFactory(module);
  }
}
