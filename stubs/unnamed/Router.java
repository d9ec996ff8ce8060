package unnamed;

/**
 * Stand-in for the screen router library's Router (not served by any registry): view models call
 * it with screen keys, and it sends the matching command through its Gateway.
 */
public class Router {
    private final Gateway gateway;

    public Router(Gateway gateway) {
        this.gateway = gateway;
    }

    Gateway getGateway() {
        return gateway;
    }

    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    public void navigateTo(String screenKey, Object data) {
        gateway.execute(new Command(Command.Kind.FORWARD, screenKey, data));
    }

    public void newRootScreen(String screenKey) {
        gateway.execute(new Command(Command.Kind.NEW_ROOT, screenKey, null));
    }

    public void exit() {
        gateway.execute(new Command(Command.Kind.BACK, null, null));
    }
}
