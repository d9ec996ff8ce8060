package unnamed;

/**
 * Stand-in for the screen router library's command type (not served by any registry): one
 * navigation step that the Router hands to the Navigator. Written from this app's callers.
 */
public class Command {
    public enum Kind { FORWARD, NEW_ROOT, BACK }

    public final Kind kind;
    public final String screenKey;
    public final Object data;

    public Command(Kind kind, String screenKey, Object data) {
        this.kind = kind;
        this.screenKey = screenKey;
        this.data = data;
    }
}
