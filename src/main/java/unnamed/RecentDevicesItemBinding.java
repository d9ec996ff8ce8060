/*
 * Wraps one recent_devices_item view tree. mapBindings reads the root and the eight id-mapped
 * views into nine slots, and the constructor casts them into final fields, with the
 * ConstraintLayout root exposed publicly as root. Only bind() creates this binding, so the caller
 * supplies a view already inflated from this layout and still tagged. invalidateAll raises the
 * flags in mDirtyFlags, guarded by this object's lock, and executeBindings clears them, with
 * nothing bound in between.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnebex.kiviremote.R;

public class RecentDevicesItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the array index the constructor reads for that id; for example, devices_name
     * at slot 6 becomes name.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.devices_online_status, 2);
        sViewsWithIds.put(R.id.devices_delete, 3);
        sViewsWithIds.put(R.id.devices_tv_status, 4);
        sViewsWithIds.put(R.id.devices_text_container, 5);
        sViewsWithIds.put(R.id.devices_name, 6);
        sViewsWithIds.put(R.id.devices_text_status, 7);
        sViewsWithIds.put(R.id.devices_arrow_tip, 8);
    }

    private long mDirtyFlags = -1L;
    public final ImageView arrowTip;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout root;
    public final ImageView delete;
    public final TextView name;
    public final ImageView onlineStatus;
    public final LinearLayout textContainer;
    public final TextView textStatus;
    public final ImageView tvStatus;

    public RecentDevicesItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.arrowTip = (ImageView) bindings[8];
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.root = (ConstraintLayout) bindings[0];
        // Removes the tag that bind() matched, so the same view cannot be bound twice through
        // bind().
        this.root.setTag(null);
        this.delete = (ImageView) bindings[3];
        this.name = (TextView) bindings[6];
        this.onlineStatus = (ImageView) bindings[2];
        this.textContainer = (LinearLayout) bindings[5];
        this.textStatus = (TextView) bindings[7];
        this.tvStatus = (ImageView) bindings[4];
        // Called after all fields are set. The argument is the constructor parameter, which
        // shadows the root field.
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
        // This binding has no variables, so false is returned for every id.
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

    public static RecentDevicesItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException on any other tag, null included, before the constructor runs.
        if (!"layout/recent_devices_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecentDevicesItemBinding(bindingComponent, view);
    }
}
