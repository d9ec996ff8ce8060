/*
 * Binds the recent_devices_fragment layout. mapBindings scans the root once and returns eleven
 * slots: the ConstraintLayout root in slot 0 and ten id-mapped views after it, which the
 * constructor casts into final fields. Several field names drop the devices_ prefix of their ids,
 * such as cancel for devices_cancel, while devicesClose and devicesHome keep it. No data is bound;
 * the dirty flags, locked on this object, only record whether a rebind has been requested and not
 * yet run. Use inflate() for a new view tree or bind() for an existing tagged one.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnebex.kiviremote.R;

public class RecentDevicesFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number here is the index the constructor reads, so changing one means changing the
     * matching bindings[...] cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.devices_cancel, 1);
        sViewsWithIds.put(R.id.devices_confirm, 2);
        sViewsWithIds.put(R.id.devices_edit, 3);
        sViewsWithIds.put(R.id.devices_close, 4);
        sViewsWithIds.put(R.id.devices_title, 5);
        sViewsWithIds.put(R.id.devices_edit_title, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.coordinatorLayout, 8);
        sViewsWithIds.put(R.id.devices_container, 9);
        sViewsWithIds.put(R.id.devices_home, 10);
    }

    private long mDirtyFlags = -1L;
    /**
     * Comes from slot 8, the view with id coordinatorLayout.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final TextView cancel;
    public final ImageButton devicesClose;
    public final TextView confirm;
    public final RecyclerView devicesContainer;
    public final ImageView edit;
    public final TextView editTitle;
    public final ImageView devicesHome;
    public final TextView title;
    /**
     * Typed as plain View, so the divider can be any view class without this cast failing.
     */
    public final View divider;
    /**
     * The root view at slot 0; unlike the other fields, it has no entry in sViewsWithIds.
     */
    public final ConstraintLayout devicesLayout;

    public RecentDevicesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at index 0 plus indices 1–10. bindings[10] (devicesHome) is the
        // highest slot read.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[8];
        this.cancel = (TextView) bindings[1];
        this.devicesClose = (ImageButton) bindings[4];
        this.confirm = (TextView) bindings[2];
        this.devicesContainer = (RecyclerView) bindings[9];
        this.edit = (ImageView) bindings[3];
        this.editTitle = (TextView) bindings[6];
        this.devicesHome = (ImageView) bindings[10];
        this.title = (TextView) bindings[5];
        this.divider = (View) bindings[7];
        this.devicesLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag makes a second bind() on the same root throw, since its tag no longer
        // equals the layout string.
        this.devicesLayout.setTag(null);
        // Runs after all fields are assigned. root is the parameter here, not this.devicesLayout.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id with false.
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

    public static RecentDevicesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecentDevicesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root, as in LayoutInflater.
        return (RecentDevicesFragmentBinding) DataBindingUtil.inflate(inflater, com.velnebex.kiviremote.R.layout.recent_devices_fragment, root, attachToRoot, bindingComponent);
    }

    public static RecentDevicesFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails this test too, giving a message that ends in null.
        if (!"layout/recent_devices_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecentDevicesFragmentBinding(bindingComponent, view);
    }
}
