/*
 * Gives typed access to the single ImageView of an inflated gallery_image_item row, found through
 * mapBindings using the one-entry id table. The binding has no variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 * The class has no inflate helper, so it is built through bind or its constructor on an existing
 * view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnebex.kiviremote.R;

public class GalleryImageItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon goes to slot 1, after the root in slot 0, which is why mapBindings below is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.gallery_image_icon, 1);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView galleryImageIcon;
    private final android.support.constraint.ConstraintLayout rootView;

    public GalleryImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.galleryImageIcon = (android.widget.ImageView) bindings[1];
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the layout tag that bind checked, leaving the root tagged with this binding
        // through setRootTag.
        this.rootView.setTag(null);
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
        // No variables exist, so every id is rejected.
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
            // Reading and clearing happen inside one lock, so no flag set by another call is lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static GalleryImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly this string; any other tag, including null, throws before a
        // binding is built.
        if (!"layout/gallery_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryImageItemBinding(bindingComponent, view);
    }
}
