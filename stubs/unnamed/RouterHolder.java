package unnamed;

/**
 * Stand-in for the screen router library's entry point (not served by any registry): holds one
 * Router and the Gateway it sends through.
 */
public class RouterHolder<R extends Router> {
    private final R router;

    private RouterHolder(R router) {
        this.router = router;
    }

    public static RouterHolder<Router> create() {
        return new RouterHolder<>(new Router(new Gateway()));
    }

    public R router() {
        return router;
    }

    public Gateway gateway() {
        return router.getGateway();
    }
}
