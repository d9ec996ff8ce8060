package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for the screen router library's navigator holder (not served by any registry). Commands
 * sent while no Navigator is set wait here and are applied, in order, once one is set.
 */
public class Gateway {
    private final Queue<Command[]> pending = new ArrayDeque<>();
    private Navigator navigator;

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pending.isEmpty()) {
            this.navigator.applyCommands(pending.poll());
        }
    }

    public void removeNavigator() {
        navigator = null;
    }

    void execute(Command... commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pending.add(commands);
        }
    }
}
