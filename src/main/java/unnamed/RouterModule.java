/*
 * Supplies Router and Gateway by asking the RouterHolder given at construction on every call;
 * nothing is cached in this class.
 */
package unnamed;

public class RouterModule {

    public RouterModule(RouterHolder<Router> routerHolder) {
        this.routerHolder = routerHolder;
    }

    RouterHolder<Router> routerHolder;

    Router provideRouter() {
        return routerHolder.router();
    }

    Gateway provideGateway() {
        return routerHolder.gateway();
    }
}
