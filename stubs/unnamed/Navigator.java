package unnamed;

/**
 * Stand-in for the screen router library's navigator (not served by any registry): applies the
 * commands the Router sends. Written from this app's callers.
 */
public interface Navigator {
    void applyCommands(Command[] commands);
}
