/*
 * Gives typed access to the icon, title and progress views of an inflated media_item row, with the
 * root ConstraintLayout exposed as well. Three ids are placed in slots 1 to 3 by the static table,
 * the root takes slot 0, and the constructor casts each slot to its field. The layout has no
 * variables or watched fields, so the dirty-flag methods only track whether a rebind is pending.
 * There is no inflate helper; instances come from bind or the constructor on an existing row view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnebex.kiviremote.R;

public class MediaItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_icon, 1);
        sViewsWithIds.put(R.id.media_title, 2);
        // The progress view is slot 3 and the title slot 2, matching the casts below even though
        // the fields are assigned in another order.
        sViewsWithIds.put(R.id.media_item_progress, 3);
    }
    /**
     * Holds all bits until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.support.constraint.ConstraintLayout rootView;
    public final android.widget.ImageView mediaIcon;
    public final android.widget.ProgressBar mediaItemProgress;
    public final android.widget.TextView mediaTitle;

    public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids from the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag that bind checked, then setRootTag ties this binding to the root.
        this.rootView.setTag(null);
        this.mediaIcon = (android.widget.ImageView) bindings[1];
        this.mediaItemProgress = (android.widget.ProgressBar) bindings[3];
        this.mediaTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing can be set because no variables exist in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags as one locked step; no bound expressions follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static MediaItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The exact tag "layout/media_item_0" is required, and any other tag throws before the
        // slot casts run.
        if (!"layout/media_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaItemBinding(bindingComponent, view);
    }
}
