/*
 * Gives typed handles to the remote control screen. One mapBindings pass over the root fills
 * sixteen slots: the ConstraintLayout root in slot 0 and fifteen id-mapped views in slots 1–15,
 * which the constructor casts into final fields. The d-pad is split into a d-pad view plus four
 * direction views and an OK button. Volume and channels are RockersButtonView, and the other keys
 * are ButtonCustomView. Nothing is data-bound, so the only mutable state is mDirtyFlags, kept
 * under this object's lock; build the binding with inflate() or wrap a tagged root with bind().
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velnebex.kiviremote.R;
import com.velnebex.kiviremote.views.ButtonCustomView;
import com.velnebex.kiviremote.views.KiviDPadView;
import com.velnebex.kiviremote.views.RockersButtonView;

public class RemoteControlFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 15 here must match the bindings[...] indices read in the constructor; slot
     * 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dpad_view, 1);
        sViewsWithIds.put(R.id.dpad_bottom, 2);
        sViewsWithIds.put(R.id.dpad_left, 3);
        sViewsWithIds.put(R.id.dpad_top, 4);
        sViewsWithIds.put(R.id.dpad_right, 5);
        sViewsWithIds.put(R.id.dpad_ok, 6);
        sViewsWithIds.put(R.id.volume, 7);
        sViewsWithIds.put(R.id.channels, 8);
        sViewsWithIds.put(R.id.switch_off, 9);
        sViewsWithIds.put(R.id.mute, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.home, 12);
        sViewsWithIds.put(R.id.input, 13);
        sViewsWithIds.put(R.id.menu, 14);
        sViewsWithIds.put(R.id.button_aspect, 15);
    }

    /**
     * Starts at -1L, so a pending rebind is reported from the very start, before invalidateAll
     * sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public final ButtonCustomView back;
    public final Button buttonAspect;
    public final RockersButtonView channels;
    public final ConstraintLayout root;
    /**
     * The four direction views are typed as plain View, so their layout class can change without
     * breaking the casts.
     */
    public final View dpadBottom;
    public final View dpadLeft;
    public final ButtonCustomView dpadOk;
    public final View dpadRight;
    public final View dpadTop;
    public final KiviDPadView dpadView;
    public final ButtonCustomView home;
    public final ButtonCustomView input;
    public final ButtonCustomView menu;
    public final ButtonCustomView mute;
    public final ButtonCustomView switchOff;
    public final RockersButtonView volume;

    public RemoteControlFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length 16 is the highest slot, 15 for button_aspect, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.back = (ButtonCustomView) bindings[11];
        // Typed as Button, so the view with id button_aspect must be a Button or a subclass, or
        // this cast throws ClassCastException.
        this.buttonAspect = (Button) bindings[15];
        this.channels = (RockersButtonView) bindings[8];
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tag that bind() checks, so a second bind() on this root throws.
        this.root.setTag(null);
        this.dpadBottom = (View) bindings[2];
        this.dpadLeft = (View) bindings[3];
        this.dpadOk = (ButtonCustomView) bindings[6];
        this.dpadRight = (View) bindings[5];
        this.dpadTop = (View) bindings[4];
        this.dpadView = (KiviDPadView) bindings[1];
        this.home = (ButtonCustomView) bindings[12];
        this.input = (ButtonCustomView) bindings[13];
        this.menu = (ButtonCustomView) bindings[14];
        this.mute = (ButtonCustomView) bindings[10];
        this.switchOff = (ButtonCustomView) bindings[9];
        this.volume = (RockersButtonView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so the base class's scheduling runs
        // without this monitor held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, as the binding has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the same lock used by invalidateAll and hasPendingBindings(). A flag
        // set concurrently is either taken here or stays set for hasPendingBindings() to report.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound, the dirty flags are only cleared
    }

    public static RemoteControlFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RemoteControlFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RemoteControlFragmentBinding) DataBindingUtil.inflate(inflater, com.velnebex.kiviremote.R.layout.remote_control_fragment, root, attachToRoot, bindingComponent);
    }

    public static RemoteControlFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/remote_control_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoteControlFragmentBinding(bindingComponent, view);
    }
}
