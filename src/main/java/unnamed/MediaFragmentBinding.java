/*
 * Wraps an inflated media_fragment tree, exposing its ListView and ProgressBar as final fields
 * while keeping the root ConstraintLayout private. mapBindings fills three slots, root first,
 * using the two-entry id table, and the constructor casts them and marks the binding dirty. With
 * no variables and no watched fields, a rebind only clears the dirty flag. Callers get an instance
 * from either inflate helper or from bind on an existing, correctly tagged view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnebex.kiviremote.R;

public class MediaFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Two ids take slots 1 and 2, so the array passed to mapBindings has length 3 with the
        // root in slot 0.
        sViewsWithIds.put(R.id.media_container, 1);
        sViewsWithIds.put(R.id.media_progress, 2);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout rootView;
    public final android.widget.ListView mediaContainer;
    public final android.widget.ProgressBar mediaProgress;

    public MediaFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        // The layout tag on the root is removed before setRootTag attaches this binding to that
        // view.
        this.rootView.setTag(null);
        this.mediaContainer = (android.widget.ListView) bindings[1];
        this.mediaProgress = (android.widget.ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because this binding has only the one invalidation bit.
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
        // Returns false for every id because the layout declares no variables.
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
            // Flags are copied and reset inside the lock, so a concurrent invalidateAll is either
            // seen now or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static MediaFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The three-argument form passes DataBindingUtil's default component on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MediaFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only while R.layout.media_fragment produces this binding class.
        return (MediaFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.media_fragment, root, attachToRoot, bindingComponent);
    }
    public static MediaFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or not tagged, makes this throw instead of building a
        // binding.
        if (!"layout/media_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaFragmentBinding(bindingComponent, view);
    }
}
