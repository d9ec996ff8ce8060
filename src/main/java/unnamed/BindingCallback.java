package unnamed;

import android.databinding.ViewDataBinding;

/**
 * Overridable hooks for a binding; by default shouldBind allows it and the others do nothing.
 */
abstract public class BindingCallback<T extends ViewDataBinding> {

    public boolean shouldBind(T binding) {
        return true;
    }

    /**
     * The default onBound and onUnbound do nothing, so overriding them without calling super drops
     * nothing.
     */
    public void onBound(T binding) {
    }

    public void onUnbound(T binding) {
    }
}
