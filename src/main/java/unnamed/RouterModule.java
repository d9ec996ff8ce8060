package unnamed;

public class RouterModule {

    public RouterModule(RouterHolder<Router> provider) {
        this.provider = provider;
    }

    RouterHolder<Router> provider;

    /**
     * Each call goes to the holder. DaggerAppComponent does not cache the result, so one instance
     * per app depends on RouterHolder.
     */
    Router provideRouter() {
        return provider.router();
    }

    Gateway provideGateway() {
        return provider.gateway();
    }
}
