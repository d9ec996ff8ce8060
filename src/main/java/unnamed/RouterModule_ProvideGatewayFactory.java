/*
 * Hands RouterModule's Gateway to the Dagger graph as a Factory, keeping one module instance for
 * every request.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get(); RouterHolder keeps the one Gateway.
 */
public final class RouterModule_ProvideGatewayFactory implements Factory<Gateway> {
  private final RouterModule module;

  public RouterModule_ProvideGatewayFactory(RouterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gateway get() {
    // A null from the module fails here with a NullPointerException carrying this message, not
    // later where the Gateway is injected.
    return Preconditions.checkNotNull(
        module.provideGateway(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gateway> create(RouterModule module) {
    return new RouterModule_ProvideGatewayFactory(module);
  }
}
