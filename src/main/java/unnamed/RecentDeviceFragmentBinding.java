/*
 * Holds typed references to the nine views of recent_device_fragment, the root included, gathered
 * in one pass of mapBindings over the root. The slot numbers in sViewsWithIds decide which array
 * entry each field reads, so a field's name and its id can differ. The binding has no variables
 * and observes nothing. mDirtyFlags, guarded by this object's lock, is the only changing state:
 * invalidateAll sets it and executeBindings clears it. An instance is created through inflate() or
 * by bind() on a root that still has its layout tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnebex.kiviremote.R;

public class RecentDeviceFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids are mapped to slots 1 through 8, and slot 0 is left for the root, which gives the
     * array length 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recent_device_toolbar, 1);
        sViewsWithIds.put(R.id.recent_device_name, 2);
        sViewsWithIds.put(R.id.recent_device_big_tv, 3);
        sViewsWithIds.put(R.id.recent_device_label, 4);
        sViewsWithIds.put(R.id.recent_device_to_change, 5);
        sViewsWithIds.put(R.id.recent_device_edit_icon, 6);
        sViewsWithIds.put(R.id.recent_device_edit_text, 7);
        sViewsWithIds.put(R.id.recent_device_save, 8);
    }

    /**
     * All bits are set at construction, then narrowed to 0x1 by the invalidateAll call inside the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public final ImageView bigIcon;
    private final ConstraintLayout root;
    public final ImageView recentDeviceEditIcon;
    public final EditText recentDeviceEditText;
    public final TextView label;
    public final TextView recentDeviceName;
    public final AppCompatButton save;
    public final TextView recentDeviceToChange;
    public final Toolbar toolbar;

    public RecentDeviceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Some field names drop the recent_device_ prefix and differ from the ids, for example
        // bigIcon is recent_device_big_tv at slot 3.
        this.bigIcon = (ImageView) bindings[3];
        this.recentDeviceEditIcon = (ImageView) bindings[6];
        this.recentDeviceEditText = (EditText) bindings[7];
        this.label = (TextView) bindings[4];
        this.recentDeviceName = (TextView) bindings[2];
        // The root ConstraintLayout comes from slot 0 and is kept private, so outside code has
        // only the base class's getRoot() for it.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // save is declared as AppCompatButton, so the view with id recent_device_save must be that
        // class or a subclass, or this cast throws.
        this.save = (AppCompatButton) bindings[8];
        this.recentDeviceToChange = (TextView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag bit is set, that is, until executeBindings() has run since the
            // last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so any call returns false and stores nothing.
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

    public static RecentDeviceFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecentDeviceFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecentDeviceFragmentBinding) DataBindingUtil.inflate(inflater, com.velnebex.kiviremote.R.layout.recent_device_fragment, root, attachToRoot, bindingComponent);
    }

    public static RecentDeviceFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check runs before construction, so a mismatched root throws here rather than failing
        // on a cast partway through the constructor.
        if (!"layout/recent_device_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecentDeviceFragmentBinding(bindingComponent, view);
    }
}
