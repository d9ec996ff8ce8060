/*
 * Wraps an inflated gallery_fragment view tree and exposes its toolbar, title text and
 * RecyclerView as final fields, so callers reach them without looking views up. The static id
 * table tells mapBindings which array slot each view lands in, and the constructor casts those
 * slots, moves the root's tag and marks the binding dirty. The layout has no variables and no
 * observed fields, so a rebind only clears the dirty flag. Instances come from the inflate
 * helpers, or from bind on a view that is already inflated and carries the expected tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnebex.kiviremote.R;

public class GalleryFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the cast in the constructor; slot 0 is kept for the
        // root, so three ids give an array of length 4.
        sViewsWithIds.put(R.id.gallery_toolbar, 1);
        sViewsWithIds.put(R.id.gallery_title, 2);
        sViewsWithIds.put(R.id.gallery_container, 3);
    }
    /**
     * Starts with all 64 bits set; the constructor's invalidateAll narrows it to 0x1, and any
     * nonzero value counts as a pending rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.support.v7.widget.RecyclerView galleryContainer;
    public final android.widget.TextView galleryTitle;
    public final android.support.v7.widget.Toolbar galleryToolbar;
    private final android.support.constraint.ConstraintLayout rootView;

    public GalleryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.galleryContainer = (android.support.v7.widget.RecyclerView) bindings[3];
        this.galleryTitle = (android.widget.TextView) bindings[2];
        this.galleryToolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag from the root once mapping has used it; setRootTag then attaches
        // this binding to the root view instead.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because a full invalidation supersedes any
                // partial flags.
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
        // Always false, since this binding declares no variables to accept.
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
            // Copies and clears the flags under the same lock invalidateAll takes, so a change
            // made during binding sets them again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static GalleryFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil when the caller does not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GalleryFragmentBinding) DataBindingUtil.inflate(inflater, com.velnebex.kiviremote.R.layout.gallery_fragment, root, attachToRoot, bindingComponent);
    }
    public static GalleryFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag also fails this check, and the message then ends in "view:null".
        if (!"layout/gallery_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryFragmentBinding(bindingComponent, view);
    }
}
