package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the screen router library's fragment navigator (not served by any registry). It
 * shows each screen as a fragment in one container: forward screens go on the back stack, a new
 * root clears it, and back pops it while it holds at least exitDepth entries, else exits.
 */
public abstract class ScreenNavigator implements Navigator {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final int exitDepth;

    public ScreenNavigator(FragmentManager fragmentManager, int containerId, int exitDepth) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.exitDepth = exitDepth;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        for (Command command : commands) {
            switch (command.kind) {
                case FORWARD:
                    fragmentManager.beginTransaction()
                            .replace(containerId, createFragment(command.screenKey, command.data))
                            .addToBackStack(command.screenKey)
                            .commit();
                    break;
                case NEW_ROOT:
                    fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    fragmentManager.beginTransaction()
                            .replace(containerId, createFragment(command.screenKey, command.data))
                            .commit();
                    break;
                case BACK:
                    if (fragmentManager.getBackStackEntryCount() >= exitDepth) {
                        fragmentManager.popBackStack();
                    } else {
                        exit();
                    }
                    break;
            }
        }
    }

    protected abstract Fragment createFragment(String screenKey, Object data);

    protected abstract void showSystemMessage(String message);

    protected abstract void exit();
}
