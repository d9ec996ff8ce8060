/*
 * Gives typed access to the touchpad screen. mapBindings scans the root once into eight slots, and
 * the constructor casts slot 0 to the ConstraintLayout root and slots 1–7 to the touchpad, the
 * scroll image, the seek bar and four ButtonCustomView keys. The ids back, home, input and menu
 * also appear in the remote control binding, but each binding reads only its own root tree. State
 * is limited to mDirtyFlags under this object's lock, and a new instance comes from inflate() or
 * from bind() on a tagged root.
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
import android.widget.ImageView;
import android.widget.SeekBar;

import com.velnebex.kiviremote.R;
import com.velnebex.kiviremote.views.ButtonCustomView;
import com.velnebex.kiviremote.views.TouchpadView;

/**
 * Binding for touch_pad_fragment: seven views with ids plus the root. executeBindings() binds nothing.
 */
public class TouchPadFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the index into bindings read below, from touchpad at 1 through menu at 7,
     * which gives length 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.touchpad, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.seekbar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.home, 5);
        sViewsWithIds.put(R.id.input, 6);
        sViewsWithIds.put(R.id.menu, 7);
    }

    /**
     * -1L sets every bit, so hasPendingBindings() is true as soon as the field is initialised.
     */
    private long mDirtyFlags = -1L;
    public final ButtonCustomView back;
    public final ConstraintLayout root;
    public final ButtonCustomView home;
    public final ButtonCustomView input;
    public final ButtonCustomView menu;
    public final ImageView scroll;
    public final SeekBar seekbar;
    public final TouchpadView touchpad;

    public TouchPadFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (ButtonCustomView) bindings[4];
        this.root = (ConstraintLayout) bindings[0];
        // Clearing the tag means bind() rejects this root if it is called on it again.
        this.root.setTag(null);
        this.home = (ButtonCustomView) bindings[5];
        this.input = (ButtonCustomView) bindings[6];
        this.menu = (ButtonCustomView) bindings[7];
        this.scroll = (ImageView) bindings[2];
        this.seekbar = (SeekBar) bindings[3];
        this.touchpad = (TouchpadView) bindings[1];
        setRootTag(root);
        // Called last so every final view field is assigned before requestRebind() runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, after the lock has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings() clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound, the dirty flags are only cleared
    }

    public static TouchPadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TouchPadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TouchPadFragmentBinding) DataBindingUtil.inflate(inflater, com.velnebex.kiviremote.R.layout.touch_pad_fragment, root, attachToRoot, bindingComponent);
    }

    public static TouchPadFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than the layout string, null included, throws before construction.
        if (!"layout/touch_pad_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TouchPadFragmentBinding(bindingComponent, view);
    }
}
